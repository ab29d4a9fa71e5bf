/*
 * A group-buy offer: the device, its brand, model and picture, the group price next to the
 * original price, how many have joined, the time left, and HTML parameters. Every field has a
 * getter only.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 团购
 */
public class GrouponVo extends EntityVo {

	private String equipment;//设备名称
	private String brand;//品牌
	private String model;//型号
	private String img;//图片地址
	private double grouponPrice;//团购价
	private double originalPrice;//原价
	private int personNum;//已抢人数
	private int offTimeInt;//剩余时间
	private String parameter;//参数（HTML）

	public String getEquipment() {
		return equipment;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getImg() {
		return img;
	}

	public double getGrouponPrice() {
		return grouponPrice;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}

	public int getPersonNum() {
		return personNum;
	}

	/**
	 * This is a number of seconds. StringUtils.getTimeToLong splits it into {days, hours, minutes,
	 * seconds}; for example, 93784 gives {1, 2, 3, 4}, the form TimeTextView.setTimes takes.
	 */
	public int getOffTimeInt() {
		return offTimeInt;
	}

	public String getParameter() {
		return parameter;
	}
}
