/*
 * Holds query criteria for inquiry orders. The filters are keyword, order number, user and status,
 * and two flags choose how the results are sorted.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 询价订单查询
 */
public class OrderInquiryQryParam extends QryParamVo {

	private String keyword;//关键字
	private String orderNumber;//订单号
	/**
	 * Both sort flags are boxed Booleans, so each may be null as well as true or false. Check for
	 * null before unboxing.
	 */
	private Boolean orderByOrderType;//按状态排序
	private Boolean orderByCreateDate;//按创建时间排序
	/**
	 * Only userId and orderType have setters here, so they are the criteria this class lets
	 * callers fill in.
	 */
	private String userId;//用户ID
	private String orderType;//订单状态

	public String getKeyword() {
		return keyword;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public Boolean getOrderByOrderType() {
		return orderByOrderType;
	}

	public Boolean getOrderByCreateDate() {
		return orderByCreateDate;
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
