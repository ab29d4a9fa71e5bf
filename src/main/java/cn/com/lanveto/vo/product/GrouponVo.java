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
	public void setEquipment(String equipment) {
		this.equipment = equipment;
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

	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}

	public double getGrouponPrice() {
		return grouponPrice;
	}
	public void setGrouponPrice(double grouponPrice) {
		this.grouponPrice = grouponPrice;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public int getPersonNum() {
		return personNum;
	}
	public void setPersonNum(int personNum) {
		this.personNum = personNum;
	}

	public int getOffTimeInt() {
		return offTimeInt;
	}
	public void setOffTimeInt(int offTimeInt) {
		this.offTimeInt = offTimeInt;
	}

	public String getParameter() {
		return parameter;
	}
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
