/*
 * Carries one inventory release: what the item is (name, brand, model, parameters, image), how
 * many and at what price, until when it is valid, and whom to contact. The fields are read and
 * written only through plain accessors, and the class extends EntityVo.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 库存发布
 */
public class InventoryReleaseVo extends EntityVo {

	private String name;//名称
	private String brand;//品牌
	private String model;//型号
	/**
	 * This is a primitive int, so a release that never had its quantity set reads 0 rather than
	 * null.
	 */
	private int number;//数量
	private String param;//参数
	private String remark;//备注
	private String img;//图片地址
	/**
	 * This is a primitive double, so a missing price reads as 0.0 and cannot be told apart from a
	 * real zero price.
	 */
	private double price;//价格
	/**
	 * This field has only a getter, so code outside the class cannot change it through this class.
	 */
	private String validitytime;//有效截止时间
	/**
	 * This flag is held as text, not as a boolean, so checks must compare the string. Any value
	 * other than "true" or "false", null included, is neither case.
	 */
	private String isexpired;//是否过期 "true"/"false"
	private String company;//公司
	private String linkman;//联系人
	private String telephone;//电话

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}

	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}

	public String getParam() {
		return param;
	}
	public void setParam(String param) {
		this.param = param;
	}

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}

	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public String getValiditytime() {
		return validitytime;
	}

	public String getIsexpired() {
		return isexpired;
	}

	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}

	public String getLinkman() {
		return linkman;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
