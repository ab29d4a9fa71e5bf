/*
 * Holds one order record as a flat set of fields: the user, the linked asking and quote ids, the
 * equipment details, the signer and delivery details, the dates, the logistics, the payment, and a
 * page selection flag. Every accessor is a plain get or set, and no field is derived from another.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

public class OrderInquiryVo extends EntityVo{

	
	
	private String userId;
	private String orderNumber;
	/**
	 * The asking and quote ids, along with their equipment-level ids, are kept as plain Strings.
	 * Nothing here checks that they refer to each other.
	 */
	private String askingId;
	private String askingEquimentId;
	private String quoteId;
	private String quoteEquimentId;
	private String equimentName;
	private String equimentBrand;
	private String equimentModel;
	/**
	 * Price is a String while totalPrice is a double, so parsing between them happens outside this
	 * class.
	 */
	private String equimentPrice;
	/**
	 * The Integer wrapper stays null until set, so callers must guard against null before they do
	 * arithmetic with it.
	 */
	private Integer equimentNumber;
	private String supplyTime;
	private String equimentParameters;
	private String equimentAnnotate;
	private String signName;
	private String address;
	private String signPhone;
	/**
	 * These dates are Strings stored as given, with no parsing or order check here, so a payment
	 * date earlier than the create date is accepted.
	 */
	private String createDate;
	private String paymentDate;
	private String deliverGoodsDate;
	private String signDate;
	private String logisticsNumber;
	private String logisticsName;
	private String state;
	private String paymentType;
	/**
	 * This primitive defaults to 0.0 and is never computed here. With equimentPrice "100" and
	 * equimentNumber 3, totalPrice still reads 0.0 until setTotalPrice is called.
	 */
	private double totalPrice;
	/**
	 * Postage also defaults to 0.0 and is kept apart from totalPrice. Nothing here adds one to the
	 * other.
	 */
	private double postage;
	
	public double getPostage() {
		return postage;
	}
	public void setPostage(double postage) {
		this.postage = postage;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAskingId() {
		return askingId;
	}
	public void setAskingId(String askingId) {
		this.askingId = askingId;
	}
	public String getAskingEquimentId() {
		return askingEquimentId;
	}
	public void setAskingEquimentId(String askingEquimentId) {
		this.askingEquimentId = askingEquimentId;
	}
	public String getQuoteId() {
		return quoteId;
	}
	public void setQuoteId(String quoteId) {
		this.quoteId = quoteId;
	}
	public String getQuoteEquimentId() {
		return quoteEquimentId;
	}
	public void setQuoteEquimentId(String quoteEquimentId) {
		this.quoteEquimentId = quoteEquimentId;
	}
	public String getEquimentName() {
		return equimentName;
	}
	public void setEquimentName(String equimentName) {
		this.equimentName = equimentName;
	}
	public String getEquimentBrand() {
		return equimentBrand;
	}
	public void setEquimentBrand(String equimentBrand) {
		this.equimentBrand = equimentBrand;
	}
	public String getEquimentModel() {
		return equimentModel;
	}
	public void setEquimentModel(String equimentModel) {
		this.equimentModel = equimentModel;
	}
	public String getEquimentPrice() {
		return equimentPrice;
	}
	public void setEquimentPrice(String equimentPrice) {
		this.equimentPrice = equimentPrice;
	}
	public Integer getEquimentNumber() {
		return equimentNumber;
	}
	public void setEquimentNumber(Integer equimentNumber) {
		this.equimentNumber = equimentNumber;
	}
	public String getSupplyTime() {
		return supplyTime;
	}
	public void setSupplyTime(String supplyTime) {
		this.supplyTime = supplyTime;
	}
	public String getEquimentParameters() {
		return equimentParameters;
	}
	public void setEquimentParameters(String equimentParameters) {
		this.equimentParameters = equimentParameters;
	}
	public String getEquimentAnnotate() {
		return equimentAnnotate;
	}
	public void setEquimentAnnotate(String equimentAnnotate) {
		this.equimentAnnotate = equimentAnnotate;
	}
	public String getSignName() {
		return signName;
	}
	public void setSignName(String signName) {
		this.signName = signName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getSignPhone() {
		return signPhone;
	}
	public void setSignPhone(String signPhone) {
		this.signPhone = signPhone;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getPaymentDate() {
		return paymentDate;
	}
	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}
	public String getDeliverGoodsDate() {
		return deliverGoodsDate;
	}
	public void setDeliverGoodsDate(String deliverGoodsDate) {
		this.deliverGoodsDate = deliverGoodsDate;
	}
	public String getSignDate() {
		return signDate;
	}
	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}
	public String getLogisticsNumber() {
		return logisticsNumber;
	}
	public void setLogisticsNumber(String logisticsNumber) {
		this.logisticsNumber = logisticsNumber;
	}
	public String getLogisticsName() {
		return logisticsName;
	}
	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * The field is declared after the methods and starts with a capital letter. It stays null
	 * until the page sets it.
	 */
	private Boolean Checked;// 页面选中状态

	public Boolean getChecked() {
		return Checked;
	}
	/**
	 * The assignment works without this because the parameter is spelled checked, with a lowercase
	 * c. If the parameter were renamed to Checked, the line would assign the parameter to itself
	 * and the field would never change.
	 */
	public void setChecked(Boolean checked) {
		Checked = checked;
	}
}
