/*
 * Holds six counts as Strings in three pairs, each count with a t-prefixed partner, on top of the
 * fields EntityVo carries. It only stores and returns the values it is given.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

public class DataStatisticsVo extends EntityVo {

	/**
	 * The counts are Strings, so no parsing or arithmetic happens here. Any numeric format comes
	 * from the caller, and a count that was never set reads as null rather than zero.
	 */
	private String supplyAskingCount;
	/**
	 * Each t-prefixed field is set and read on its own, apart from its unprefixed partner, and
	 * nothing here keeps the two in step.
	 */
	private String tsupplyAskingCount;
	private String projectRequirementsCount;
	private String tprojectRequirementsCount;
	private String inventoryReleaseCount;
	private String tinventoryReleaseCount;
	
	public String getSupplyAskingCount() {
		return supplyAskingCount;
	}
	public void setSupplyAskingCount(String supplyAskingCount) {
		this.supplyAskingCount = supplyAskingCount;
	}
	public String getTsupplyAskingCount() {
		return tsupplyAskingCount;
	}
	public void setTsupplyAskingCount(String tsupplyAskingCount) {
		this.tsupplyAskingCount = tsupplyAskingCount;
	}
	public String getProjectRequirementsCount() {
		return projectRequirementsCount;
	}
	public void setProjectRequirementsCount(String projectRequirementsCount) {
		this.projectRequirementsCount = projectRequirementsCount;
	}
	public String getTprojectRequirementsCount() {
		return tprojectRequirementsCount;
	}
	public void setTprojectRequirementsCount(String tprojectRequirementsCount) {
		this.tprojectRequirementsCount = tprojectRequirementsCount;
	}
	public String getInventoryReleaseCount() {
		return inventoryReleaseCount;
	}
	public void setInventoryReleaseCount(String inventoryReleaseCount) {
		this.inventoryReleaseCount = inventoryReleaseCount;
	}
	public String getTinventoryReleaseCount() {
		return tinventoryReleaseCount;
	}
	public void setTinventoryReleaseCount(String tinventoryReleaseCount) {
		this.tinventoryReleaseCount = tinventoryReleaseCount;
	}
}
