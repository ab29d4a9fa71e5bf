/*
 * Carries the filter and sort values for a reply query: a keyword, a user id, a requirement id and
 * a create-time sort flag, added to what QryParamVo provides.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

public class ProjectRequirementsReplyQryParam extends QryParamVo {

	private String keyword;
	/**
	 * Boolean wrapper, so it reads null until set, which is separate from an explicit false.
	 */
	private Boolean orderByCreateTime;//根据创建时间排序
	/**
	 * The user id and proRequirementsId are set on their own, and either, both or neither may be
	 * filled.
	 */
	private String userId;
	private String proRequirementsId;//需求id
	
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
	
	public String getProRequirementsId() {
		return proRequirementsId;
	}

	public void setProRequirementsId(String proRequirementsId) {
		this.proRequirementsId = proRequirementsId;
	}

	
}
