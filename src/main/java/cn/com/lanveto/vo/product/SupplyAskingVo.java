/*
 * Holds one price inquiry: who published it and how to reach them, the equipment asked about, its
 * state and deadline, and totals. It also carries two separate indicators of whether quotes
 * already exist.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 询价
 */
public class SupplyAskingVo extends EntityVo {

	private String userId;//发布人ID
	private String name;//联系人
	private String mobile;//手机
	private String equipmentName;//设备名称
	/**
	 * The state is text, so it must be matched against these three strings exactly. Any other
	 * value, null included, fits none of them.
	 */
	private String state;//nooverdue/overdue/history
	/**
	 * endtimeNum, countMoney and askEquipmentCount have setters only, so code outside this class
	 * can write them but cannot read them back through it.
	 */
	private int endtimeNum;//有效天数
	private String endtime;//截止时间
	private double countMoney;//总金额
	private int askEquipmentCount;//设备数
	/**
	 * flquo reports whether any quote exists. flnum separately marks whether the current user has
	 * quoted, and only the text "1" means yes.
	 */
	private Boolean flquo;//是否已有报价
	private String flnum;//"1" 为当前用户已报价
	/**
	 * This is a primitive int, so it reads 0 when it was never set.
	 */
	private int offTimeInt;//剩余时间

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEquipmentName() {
		return equipmentName;
	}
	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

	public void setEndtimeNum(int endtimeNum) {
		this.endtimeNum = endtimeNum;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setCountMoney(double countMoney) {
		this.countMoney = countMoney;
	}

	public void setAskEquipmentCount(int askEquipmentCount) {
		this.askEquipmentCount = askEquipmentCount;
	}

	public Boolean getFlquo() {
		return flquo;
	}

	public String getFlnum() {
		return flnum;
	}

	public int getOffTimeInt() {
		return offTimeInt;
	}
}
