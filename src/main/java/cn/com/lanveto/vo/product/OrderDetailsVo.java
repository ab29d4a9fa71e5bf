package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 订单
 */
public class OrderDetailsVo extends EntityVo {

	private String orderNumber;//订单号
	private String orderType;//wait_payment/wait_delivery/wait_sign/wait_evaluate
	private double totalPrice;//总价
	private double postage;//运费
	private int totalNumber;//商品件数
	private String orderCommodityVo;//订单商品的 JSON 数组
	private String logisticsName;//物流公司
	private String logisticsNumber;//物流单号
	private Boolean checked;//是否选中

	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public double getPostage() {
		return postage;
	}
	public void setPostage(double postage) {
		this.postage = postage;
	}

	public int getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public String getOrderCommodityVo() {
		return orderCommodityVo;
	}
	public void setOrderCommodityVo(String orderCommodityVo) {
		this.orderCommodityVo = orderCommodityVo;
	}

	public String getLogisticsName() {
		return logisticsName;
	}
	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public String getLogisticsNumber() {
		return logisticsNumber;
	}
	public void setLogisticsNumber(String logisticsNumber) {
		this.logisticsNumber = logisticsNumber;
	}

	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}
}
