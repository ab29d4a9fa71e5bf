/*
 * Holds query criteria for equipment categories. The filters are a keyword and the parent, given
 * either by id or by code, and a flag asks for sorting by category code.
 */
package cn.com.lanveto.vo.system;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 设备分类查询
 */
public class EquipAttributesQryParam extends QryParamVo {

	private String keyword;//关键字
	private String parentId;//上级ID
	private String parentCode;//上级编码
	/**
	 * This is a boxed Boolean, so it may be null as well as true or false. Check for null before
	 * unboxing.
	 */
	private Boolean orderByValue;//按编码排序

	public String getKeyword() {
		return keyword;
	}

	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentCode() {
		return parentCode;
	}
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public Boolean getOrderByValue() {
		return orderByValue;
	}
	public void setOrderByValue(Boolean orderByValue) {
		this.orderByValue = orderByValue;
	}
}
