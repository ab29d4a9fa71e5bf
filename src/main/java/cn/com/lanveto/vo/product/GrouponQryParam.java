/*
 * Carries the filter and sort values for a query: a keyword, a creator id, a state, and two sort
 * flags of different types, added to what QryParamVo provides. It only stores the values.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

public class GrouponQryParam extends QryParamVo {
	private String keyword;
	private String createrId;
	/**
	 * Unlike the Boolean orderByCreateTime, this sort flag is a String, so whoever reads it
	 * decides which values count as set.
	 */
	private String orderByOffTime;// 截止时间排序标志
	private Boolean orderByCreateTime;// 根据创建时间排序
	/**
	 * State is a free String with no check on its value here, and it stays null when no state
	 * filter is given.
	 */
	private String state;// 状态

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getCreaterId() {
		return createrId;
	}

	public void setCreaterId(String createrId) {
		this.createrId = createrId;
	}

	public String getOrderByOffTime() {
		return orderByOffTime;
	}

	public void setOrderByOffTime(String orderByOffTime) {
		this.orderByOffTime = orderByOffTime;
	}

	public Boolean getOrderByCreateTime() {
		return orderByCreateTime;
	}

	public void setOrderByCreateTime(Boolean orderByCreateTime) {
		this.orderByCreateTime = orderByCreateTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
