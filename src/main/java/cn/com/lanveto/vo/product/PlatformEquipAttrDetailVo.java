/*
 * Holds one combination of up to three attribute values and the prices that go with it.
 * ProductVo.getPriceStr(productVo, detail, roleNames) reads price and priceA from this class to
 * pick the price shown for a role. Each slot is positional: the value ID and value name with a
 * given number belong to the attribute with the same number.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 产品属性组合：三个属性位的属性值与价格（属性位不用时 ID 为 ""）
 */
public class PlatformEquipAttrDetailVo extends EntityVo {

	/**
	 * A slot must keep its ID, attribute name and value name at the same number. Filling
	 * attrValueId2 with attr1's value would pair the wrong names and prices.
	 */
	private String attrValueId1;//属性值1 ID
	private String attrValueId2;//属性值2 ID
	private String attrValueId3;//属性值3 ID
	private String attr1;//属性1名称
	private String attr2;//属性2名称
	private String attr3;//属性3名称
	private String attrval1;//属性值1名称
	private String attrval2;//属性值2名称
	private String attrval3;//属性值3名称
	/**
	 * This is a boxed Double. When it is null, getPriceStr prints "0.00".
	 */
	private Double price;//价格
	/**
	 * This price is used only when roleNames equals ProductVo.ROLE_A and the field is not null.
	 * Otherwise price is used, so a null here falls back to the plain price rather than to zero.
	 */
	private Double priceA;//A类用户价格

	public String getAttrValueId1() {
		return attrValueId1;
	}
	public void setAttrValueId1(String attrValueId1) {
		this.attrValueId1 = attrValueId1;
	}

	public String getAttrValueId2() {
		return attrValueId2;
	}
	public void setAttrValueId2(String attrValueId2) {
		this.attrValueId2 = attrValueId2;
	}

	public String getAttrValueId3() {
		return attrValueId3;
	}
	public void setAttrValueId3(String attrValueId3) {
		this.attrValueId3 = attrValueId3;
	}

	public String getAttr1() {
		return attr1;
	}
	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}

	public String getAttr2() {
		return attr2;
	}
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}

	public String getAttr3() {
		return attr3;
	}
	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}

	public String getAttrval1() {
		return attrval1;
	}
	public void setAttrval1(String attrval1) {
		this.attrval1 = attrval1;
	}

	public String getAttrval2() {
		return attrval2;
	}
	public void setAttrval2(String attrval2) {
		this.attrval2 = attrval2;
	}

	public String getAttrval3() {
		return attrval3;
	}
	public void setAttrval3(String attrval3) {
		this.attrval3 = attrval3;
	}

	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getPriceA() {
		return priceA;
	}
	public void setPriceA(Double priceA) {
		this.priceA = priceA;
	}
}
