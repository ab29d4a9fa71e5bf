/*
 * Holds the filters and sort switches for querying supply askings, on top of whatever QryParamVo
 * supplies.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

public class SupplyAskingQryParam extends QryParamVo {
	private String keyword;
	/**
	 * Boolean wrappers give three states: true, false, or null when the caller set nothing.
	 */
	private Boolean orderByEndTime;
	private Boolean orderByCreateTime;
	private String  userId;
	private String state;
	private Boolean guarantee;
	
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public Boolean getOrderByEndTime() {
		return orderByEndTime;
	}
	public void setOrderByEndTime(Boolean orderByEndTime) {
		this.orderByEndTime = orderByEndTime;
	}
	public Boolean getOrderByCreateTime() {
		return orderByCreateTime;
	}
	public void setOrderByCreateTime(Boolean orderByCreateTime) {
		this.orderByCreateTime = orderByCreateTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	public Boolean getGuarantee() {
		return guarantee;
	}
	public void setGuarantee(Boolean guarantee) {
		this.guarantee = guarantee;
	}
	
	@Override
	public String toString() {
		// Lists only this class's six fields, not inherited ones; strings are single-quoted and
		// nulls print as null, so keyword "pump" gives keyword='pump' and an unset one gives
		// keyword='null'.
		return "SupplyAskingQryParam{" +
				"keyword='" + keyword + '\'' +
				", orderByEndTime=" + orderByEndTime +
				", orderByCreateTime=" + orderByCreateTime +
				", userId='" + userId + '\'' +
				", state='" + state + '\'' +
				", guarantee=" + guarantee +
				'}';
	}
}
