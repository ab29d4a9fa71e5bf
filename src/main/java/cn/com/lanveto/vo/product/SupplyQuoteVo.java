/*
 * Flattens one quote for display or transfer: fields from the supply asking it answers (ID, name,
 * mobile, equipment name, end and creation times) sit beside the quoting side's company, phone,
 * contact, user ID, quoted equipment count and total price. Every member is a field with a
 * pass-through getter and setter.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

public class SupplyQuoteVo extends EntityVo{


	private String supplyAskingId;
	private String supplyAskingName;
	private String supplyAskingMoblie;
	private String companyName;
	private String phone;
	private String linkMan;
	private String userId;
	/**
	 * quoEquipmentCount and totalPrices are primitives set independently: both start at 0, and the
	 * class never derives one from the other, so a count of 3 with a total of 0 is stored as
	 * given.
	 */
	private int quoEquipmentCount;
	private double totalPrices;
	private String supplyAskingEquipName;
	/**
	 * The asking's end and creation times are kept as Strings; no parsing happens here, so
	 * comparing them as text orders dates correctly only if every value uses one fixed-width,
	 * year-first format.
	 */
	private String supplyAskingEndtime;
	private String supplyAskingCreatetime;
	

	
	
	public String getSupplyAskingCreatetime() {
		return supplyAskingCreatetime;
	}
	public void setSupplyAskingCreatetime(String supplyAskingCreatetime) {
		this.supplyAskingCreatetime = supplyAskingCreatetime;
	}
	public String getSupplyAskingMoblie() {
		return supplyAskingMoblie;
	}
	public void setSupplyAskingMoblie(String supplyAskingMoblie) {
		this.supplyAskingMoblie = supplyAskingMoblie;
	}
	public String getSupplyAskingName() {
		return supplyAskingName;
	}
	public void setSupplyAskingName(String supplyAskingName) {
		this.supplyAskingName = supplyAskingName;
	}
	public String getSupplyAskingId() {
		return supplyAskingId;
	}
	public void setSupplyAskingId(String supplyAskingId) {
		this.supplyAskingId = supplyAskingId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getLinkMan() {
		return linkMan;
	}
	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getQuoEquipmentCount() {
		return quoEquipmentCount;
	}
	public void setQuoEquipmentCount(int quoEquipmentCount) {
		this.quoEquipmentCount = quoEquipmentCount;
	}
	public double getTotalPrices() {
		return totalPrices;
	}
	public void setTotalPrices(double totalPrices) {
		this.totalPrices = totalPrices;
	}
	
	
	

	public String getSupplyAskingEquipName() {
		return supplyAskingEquipName;
	}
	public void setSupplyAskingEquipName(String supplyAskingEquipName) {
		this.supplyAskingEquipName = supplyAskingEquipName;
	}
	public String getSupplyAskingEndtime() {
		return supplyAskingEndtime;
	}
	public void setSupplyAskingEndtime(String supplyAskingEndtime) {
		this.supplyAskingEndtime = supplyAskingEndtime;
	}
	
	
	
	
	
	
	
}
