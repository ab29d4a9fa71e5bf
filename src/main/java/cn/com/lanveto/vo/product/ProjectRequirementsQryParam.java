/*
 * Carries the filter and sort values for a requirements query: a keyword, a user id, a
 * requirement, an expired state, a sort flag and a guarantee flag, added to what QryParamVo
 * provides.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

public class ProjectRequirementsQryParam extends QryParamVo {

	private String keyword;
	private Boolean orderByCreateTime;//根据创建时间排序
	private String userId;
	/**
	 * Requirement is a free String stored as given, with no check on its value here.
	 */
	private String requirement;
	/**
	 * Unlike the other Boolean fields in these classes, this one starts as false rather than null,
	 * so the getter returns a non-null value unless the setter is later passed null.
	 */
	private Boolean guarantee=new Boolean(false);
	
	/**
	 * A String state rather than a Boolean, so whoever reads it defines its values, and it stays
	 * null when unset.
	 */
	private String expiredstate;
	
	
	public String getKeyword() {
		return keyword;
	}


	public void setKeyword(String keyword) {
		this.keyword = keyword;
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


	public String getRequirement() {
		return requirement;
	}


	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}


	public String getExpiredstate() {
		return expiredstate;
	}


	public void setExpiredstate(String expiredstate) {
		this.expiredstate = expiredstate;
	}


	public Boolean getGuarantee() {
		return guarantee;
	}


	public void setGuarantee(Boolean guarantee) {
		this.guarantee = guarantee;
	}


}
