/*
 * Carries the filter and sort values for a query: a keyword, a user id, an expiry filter and two
 * sort flags, added to what QryParamVo provides. It stores them without validation.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

public class InventoryReleaseQryParam extends QryParamVo {
	private String keyword;
	/**
	 * This flag and orderByValidityTime are set on their own. Nothing here stops both from being
	 * true or decides which of them wins.
	 */
	private Boolean orderByUpdateTime;//根据更新时间排序
	private String userId;
	/**
	 * As a wrapper, the field can also be null, a third state beside the two values described, and
	 * null is what it holds until set.
	 */
	private Boolean isexpired;//是否已过期,true 过期,false 未过期
	private Boolean orderByValidityTime;//根据有效期排序
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public Boolean getOrderByUpdateTime() {
		return orderByUpdateTime;
	}
	public void setOrderByUpdateTime(Boolean orderByUpdateTime) {
		this.orderByUpdateTime = orderByUpdateTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public Boolean getIsexpired() {
		return isexpired;
	}
	public void setIsexpired(Boolean isexpired) {
		this.isexpired = isexpired;
	}
	public Boolean getOrderByValidityTime() {
		return orderByValidityTime;
	}
	public void setOrderByValidityTime(Boolean orderByValidityTime) {
		this.orderByValidityTime = orderByValidityTime;
	}
}
