/*
 * Groups a list of OrderInquiryVo records with one SupplyAskingVo so that both travel in a single
 * object, on top of whatever EntityVo carries. It only stores and hands back references and does
 * no checks or copying of its own.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

import java.util.List;

public class ComBinedOrderInquiryVo extends EntityVo{
	/**
	 * Starts null. The getter returns the same list reference the setter received, so a caller's
	 * later changes to that list show through this object.
	 */
	private List<OrderInquiryVo> orderInquiryVoList;
	private SupplyAskingVo supplyAskingVo;
	public SupplyAskingVo getSupplyAskingVo() {
		return supplyAskingVo;
	}
	public void setSupplyAskingVo(SupplyAskingVo supplyAskingVo) {
		this.supplyAskingVo = supplyAskingVo;
	}
	public List<OrderInquiryVo> getOrderInquiryVoList() {
		return orderInquiryVoList;
	}
	public void setOrderInquiryVoList(List<OrderInquiryVo> orderInquiryVoList) {
		this.orderInquiryVoList = orderInquiryVoList;
	}

}
