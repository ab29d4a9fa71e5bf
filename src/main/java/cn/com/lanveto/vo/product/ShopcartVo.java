/*
 * Represents one shopping-cart line: the user and equipment IDs, quantity, price type, prices,
 * selected attribute IDs, a selected flag, and optionally the full product and attribute detail
 * objects attached by callers. All state is plain fields with pass-through getters and setters;
 * nothing here computes a total or checks a value.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 *   购物车
 */
public class ShopcartVo extends EntityVo{
	
	/**
	 * These are static and not final, so they are shared by every instance and a reassignment
	 * anywhere changes what all readers see.
	 */
	public static String DEFAULT_MODEL = "shopcart";

	public static String PRICRTYPE_XIANHUO = "xianhuo"; //  现货
	public static String PRICRTYPE_QIHUO = "qihuo"; //  期货
	
	/** 是否选中*/
	private Boolean checked;
	/**
	 * checked is a Boolean and may be null; unboxing it, as in if (cart.getChecked()), throws
	 * NullPointerException when it was never set.
	 */
	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}
	/** 用户ID*/
	private String userid;
	/** 设备ID*/
	private String equid;
	/** 数量*/
	private Integer num;
	/** 添加时间*/
	private String creatdate;
	/** 添加到购物车的模块*/
	private String model;
	/** 选择的 期货 现货*/
	private String pricetype;
	/** 产品 */
	private ProductVo  productVo;
	/** 价格*/
	private String price;
	/** 属性部分价格*/
	private String attrprice;
	/** 属性值部分的拼接ID*/
	private String  attrIds;
	/** 属性集合 **/
	private PlatformEquipAttrDetailVo platformEquipAttrDetailVo;
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getEquid() {
		return equid;
	}
	public void setEquid(String equid) {
		this.equid = equid;
	}
	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	public String getCreatdate() {
		return creatdate;
	}
	public void setCreatdate(String creatdate) {
		this.creatdate = creatdate;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	
	public String getPricetype() {
		return pricetype;
	}
	public void setPricetype(String pricetype) {
		this.pricetype = pricetype;
	}
	public ProductVo getProductVo() {
		return productVo;
	}
	public void setProductVo(ProductVo productVo) {
		this.productVo = productVo;
	}
	/**
	 * Prices are Strings, so any arithmetic needs parsing first; attrprice is held apart from
	 * price and this class never adds them.
	 */
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getAttrprice() {
		return attrprice;
	}
	public void setAttrprice(String attrprice) {
		this.attrprice = attrprice;
	}
	public String getAttrIds() {
		return attrIds;
	}
	public void setAttrIds(String attrIds) {
		this.attrIds = attrIds;
	}
	public PlatformEquipAttrDetailVo getPlatformEquipAttrDetailVo() {
		return platformEquipAttrDetailVo;
	}
	public void setPlatformEquipAttrDetailVo(PlatformEquipAttrDetailVo platformEquipAttrDetailVo) {
		this.platformEquipAttrDetailVo = platformEquipAttrDetailVo;
	}
	
	
}
