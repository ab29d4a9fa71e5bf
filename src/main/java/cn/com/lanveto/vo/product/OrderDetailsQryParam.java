/*
 * Holds query criteria for listing orders, adding an order-status filter to QryParamVo.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 订单查询
 */
public class OrderDetailsQryParam extends QryParamVo {

	private String orderType;//订单状态

	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
