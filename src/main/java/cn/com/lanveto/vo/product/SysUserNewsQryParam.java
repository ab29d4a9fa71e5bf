/*
 * Holds query criteria for user messages. The filters are message id, state, receiver, publisher
 * and type, and a flag asks for sorting by creation time.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 消息查询
 */
public class SysUserNewsQryParam extends QryParamVo {

	private String id;//消息ID
	private String state;//状态
	private String receiveId;//接收人ID
	/**
	 * Only a getter is declared, so this criterion cannot be set through this class.
	 */
	private String releaseId;//发布人ID
	private String type;//消息类型
	/**
	 * Unlike the boxed sort flags in the other query classes, this is a primitive boolean. It
	 * defaults to false and cannot be null, and its getter follows the JavaBeans isX form.
	 */
	private boolean orderByCreateDate;//按创建时间排序

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

	public String getReceiveId() {
		return receiveId;
	}
	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public String getReleaseId() {
		return releaseId;
	}

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public boolean isOrderByCreateDate() {
		return orderByCreateDate;
	}
	public void setOrderByCreateDate(boolean orderByCreateDate) {
		this.orderByCreateDate = orderByCreateDate;
	}
}
