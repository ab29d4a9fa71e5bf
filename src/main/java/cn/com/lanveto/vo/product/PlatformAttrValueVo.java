/*
 * Holds one value of an attribute, linked to that attribute by attrId, together with two selection
 * flags used when offering values.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 属性值
 */
public class PlatformAttrValueVo extends EntityVo {

	private String name;//名称
	private String attrId;//所属属性ID
	/**
	 * This flag starts as null, not false, so an untouched value is neither checked nor explicitly
	 * unchecked.
	 */
	private Boolean checked;//是否选中
	/**
	 * This flag starts as TRUE, so a value can be clicked unless something sets it to false.
	 */
	private Boolean enableClick = Boolean.TRUE;//是否可选

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getAttrId() {
		return attrId;
	}
	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public Boolean getEnableClick() {
		return enableClick;
	}
	public void setEnableClick(Boolean enableClick) {
		this.enableClick = enableClick;
	}
}
