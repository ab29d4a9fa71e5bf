/*
 * Holds one quoted item. It carries the equipment asked about, with its ceiling price and
 * quantity, and the supplier's answer: price, note, supply time and contact. Text flags record
 * whether the quote won, whether bidding on the equipment is settled and whether the quote was
 * sent. Only price, annotate and supplyTime have setters, so they are the fields this class lets
 * callers change.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 报价设备
 */
public class SupplyQuoteEquimentVo extends EntityVo {

	private String name;//名称
	private String brand;//品牌
	private String model;//型号
	private String parameters;//参数
	private int number;//数量
	/**
	 * The ceiling comes from the inquiry and price is the supplier's offer. The two are held
	 * separately, and nothing here checks one against the other.
	 */
	private double ceilingPrice;//上限价
	private double price;//单价
	private String annotate;//备注
	private String supplyTime;//供货时间
	private String createTime;//报价时间
	/**
	 * Only the exact text "yes" means the quote won. Any other value, null included, means it did
	 * not.
	 */
	private String state;//"yes" 为中标
	/**
	 * This flag and issend are "yes"/"no" strings, not booleans, so compare them as text.
	 */
	private String isaskingPriceequipmentbid;//询价设备是否已定标 yes/no
	private int quoteNumber;//报价数
	private String issend;//是否已发送 yes/no
	private String company;//公司
	private String linkman;//联系人
	private String telephone;//电话

	public String getName() {
		return name;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getParameters() {
		return parameters;
	}

	public int getNumber() {
		return number;
	}

	public double getCeilingPrice() {
		return ceilingPrice;
	}

	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public String getAnnotate() {
		return annotate;
	}
	public void setAnnotate(String annotate) {
		this.annotate = annotate;
	}

	public String getSupplyTime() {
		return supplyTime;
	}
	public void setSupplyTime(String supplyTime) {
		this.supplyTime = supplyTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getState() {
		return state;
	}

	public String getIsaskingPriceequipmentbid() {
		return isaskingPriceequipmentbid;
	}

	public int getQuoteNumber() {
		return quoteNumber;
	}

	public String getIssend() {
		return issend;
	}

	public String getCompany() {
		return company;
	}

	public String getLinkman() {
		return linkman;
	}

	public String getTelephone() {
		return telephone;
	}
}
