/*
 * Holds one step of a shipment's trace as two strings, the place or event and its time, and
 * exposes them only through getters.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.BaseVo;

/**
 * 物流轨迹
 */
public class LogisticsTraceVo extends BaseVo {

	private String acceptStation;//地点与经过
	private String acceptTime;//时间

	public String getAcceptStation() {
		return acceptStation;
	}

	public String getAcceptTime() {
		return acceptTime;
	}
}
