/*
 * Holds one equipment category: its names, code, image and the products in it, plus a selection
 * flag. Only the flag is settable.
 */
package cn.com.lanveto.vo.system;

import cn.com.lanveto.vo.EntityVo;

/**
 * 设备分类
 */
public class EquipAttributesVo extends EntityVo {

	private String name;//名称
	private String shortName;//简称
	private String value;//分类编码
	private String upload;//图片地址
	/**
	 * The products arrive as one JSON string rather than a list, so a caller must parse it to get
	 * product entries.
	 */
	private String productVo;//该分类产品的 JSON 数组
	private Boolean checked;//是否选中

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public String getValue() {
		return value;
	}

	public String getUpload() {
		return upload;
	}

	public String getProductVo() {
		return productVo;
	}

	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}
}
