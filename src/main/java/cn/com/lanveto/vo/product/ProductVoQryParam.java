/*
 * Carries the filter and sort values for a product query: a keyword, a type code, a state, a shelf
 * flag and four independent sort flags, added to what QryParamVo provides. It holds values only.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

public class ProductVoQryParam extends QryParamVo {
	private String keyword;
	private String typeCode;
	/**
	 * State and onShelves are Strings rather than Booleans, so their accepted values are set by
	 * whoever reads them.
	 */
	private String state;
	/**
	 * The four orderBy flags are independent wrappers that start null. Nothing here limits how
	 * many may be true at once or ranks them.
	 */
	private Boolean orderByTypeCode;
	private Boolean orderByUpdateDateTime;
	private Boolean orderBySortId;//根据sortId排序
	private Boolean orderByCreateDateTime;//根据产品创建时间排序
	/**
	 * Stays null until set, which is how an unset shelf filter shows up in this object.
	 */
	private String onShelves;// 是否上架
	
	
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Boolean getOrderByTypeCode() {
		return orderByTypeCode;
	}

	public void setOrderByTypeCode(Boolean orderByTypeCode) {
		this.orderByTypeCode = orderByTypeCode;
	}

	public Boolean getOrderByUpdateDateTime() {
		return orderByUpdateDateTime;
	}

	public void setOrderByUpdateDateTime(Boolean orderByUpdateDateTime) {
		this.orderByUpdateDateTime = orderByUpdateDateTime;
	}

	public Boolean getOrderBySortId() {
		return orderBySortId;
	}

	public void setOrderBySortId(Boolean orderBySortId) {
		this.orderBySortId = orderBySortId;
	}

	public String getOnShelves() {
		return onShelves;
	}

	public void setOnShelves(String onShelves) {
		this.onShelves = onShelves;
	}

	public Boolean getOrderByCreateDateTime() {
		return orderByCreateDateTime;
	}

	public void setOrderByCreateDateTime(Boolean orderByCreateDateTime) {
		this.orderByCreateDateTime = orderByCreateDateTime;
	}
	
}
