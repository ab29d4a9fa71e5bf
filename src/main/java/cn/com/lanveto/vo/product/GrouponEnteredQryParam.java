/*
 * Carries the filter and sort values for a query: a keyword, groupenId, userId and one sort flag,
 * added to what QryParamVo provides. It holds values only and applies none of them itself.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

public class GrouponEnteredQryParam extends QryParamVo {
	private String keyword;
	private String groupenId;
	private String userId;
	/**
	 * This is a Boolean wrapper, so it has three states: null when unset, true, or false. Anyone
	 * who unboxes it must check for null first.
	 */
	private Boolean orderByEnteredDate;// 根据团购报名日时间排序

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getGroupenId() {
		return groupenId;
	}

	public void setGroupenId(String groupenId) {
		this.groupenId = groupenId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Boolean getOrderByEnteredDate() {
		return orderByEnteredDate;
	}

	public void setOrderByEnteredDate(Boolean orderByEnteredDate) {
		this.orderByEnteredDate = orderByEnteredDate;
	}

}
