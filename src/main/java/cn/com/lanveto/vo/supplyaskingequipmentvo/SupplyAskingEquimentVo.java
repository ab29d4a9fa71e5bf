/*
 * Holds one piece of equipment in an inquiry: what is asked for, how many, the ceiling price, the
 * number of quotes so far and whether a bid has won. quoteNumber and state have getters only.
 */
package cn.com.lanveto.vo.supplyaskingequipmentvo;

import cn.com.lanveto.vo.EntityVo;

/**
 * 询价设备
 */
public class SupplyAskingEquimentVo extends EntityVo {

	private String name;//名称
	private String brand;//品牌
	private String model;//型号
	private String parameters;//参数
	/**
	 * number and ceilingPrice are primitives, so they read 0 and 0.0 when never set.
	 */
	private int number;//数量
	private double ceilingPrice;//上限价
	private int quoteNumber;//报价数
	/**
	 * Only the exact text "yes" means a quote has won. Any other value, null included, means none
	 * has.
	 */
	private String state;//"yes" 为已中标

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

	public String getParameters() {
		return parameters;
	}
	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}

	public double getCeilingPrice() {
		return ceilingPrice;
	}
	public void setCeilingPrice(double ceilingPrice) {
		this.ceilingPrice = ceilingPrice;
	}

	public int getQuoteNumber() {
		return quoteNumber;
	}

	public String getState() {
		return state;
	}
}
