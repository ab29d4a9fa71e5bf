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
	private double ceilingPrice;//上限价
	private double price;//单价
	private String annotate;//备注
	private String supplyTime;//供货时间
	private String createTime;//报价时间
	private String state;//"yes" 为中标
	private String isaskingPriceequipmentbid;//询价设备是否已定标 yes/no
	private int quoteNumber;//报价数
	private String issend;//是否已发送 yes/no
	private String company;//公司
	private String linkman;//联系人
	private String telephone;//电话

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
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

	public String getIsaskingPriceequipmentbid() {
		return isaskingPriceequipmentbid;
	}
	public void setIsaskingPriceequipmentbid(String isaskingPriceequipmentbid) {
		this.isaskingPriceequipmentbid = isaskingPriceequipmentbid;
	}

	public int getQuoteNumber() {
		return quoteNumber;
	}
	public void setQuoteNumber(int quoteNumber) {
		this.quoteNumber = quoteNumber;
	}

	public String getIssend() {
		return issend;
	}
	public void setIssend(String issend) {
		this.issend = issend;
	}

	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}

	public String getLinkman() {
		return linkman;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
