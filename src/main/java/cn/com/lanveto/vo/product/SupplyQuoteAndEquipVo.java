/*
 * Holds one completed deal record (the company, the quantity and the unit price), readable only
 * through getters.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 成交记录
 */
public class SupplyQuoteAndEquipVo extends EntityVo {

	private String companyName;//公司
	private int number;//数量
	private double price;//单价

	public String getCompanyName() {
		return companyName;
	}

	public int getNumber() {
		return number;
	}

	public double getPrice() {
		return price;
	}
}
