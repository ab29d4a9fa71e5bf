/*
 * Holds one order: its number, status, totals, postage, item count, its line items as text and its
 * shipping details. Only the status and the selection flag have setters.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 订单
 */
public class OrderDetailsVo extends EntityVo {

	private String orderNumber;//订单号
	/**
	 * The status is free text. Code that branches on it must match one of these four strings
	 * exactly, and any other value, null included, matches none of them.
	 */
	private String orderType;//wait_payment/wait_delivery/wait_sign/wait_evaluate
	private double totalPrice;//总价
	private double postage;//运费
	private int totalNumber;//商品件数
	/**
	 * The line items arrive as a single JSON string, not as a list, so a caller must parse it to
	 * get OrderCommodityVo entries.
	 */
	private String orderCommodityVo;//订单商品的 JSON 数组
	private String logisticsName;//物流公司
	private String logisticsNumber;//物流单号
	/**
	 * This is a boxed Boolean, so it can be null as well as true or false. Test it with
	 * Boolean.TRUE.equals rather than unboxing it.
	 */
	private Boolean checked;//是否选中

	public String getOrderNumber() {
		return orderNumber;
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

	public double getPostage() {
		return postage;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public String getOrderCommodityVo() {
		return orderCommodityVo;
	}

	public String getLogisticsName() {
		return logisticsName;
	}

	public String getLogisticsNumber() {
		return logisticsNumber;
	}

	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}
}
