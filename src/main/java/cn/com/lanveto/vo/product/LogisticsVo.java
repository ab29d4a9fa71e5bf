/*
 * Holds a shipment's carrier code and its list of LogisticsTraceVo steps. The list getter hands
 * back the held list itself, which stays null until it is filled.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.BaseVo;
import java.util.List;

/**
 * 物流信息
 */
public class LogisticsVo extends BaseVo {

	private String shipperCode;//物流公司
	private List<LogisticsTraceVo> traces;//物流轨迹

	public String getShipperCode() {
		return shipperCode;
	}

	public List<LogisticsTraceVo> getTraces() {
		return traces;
	}
}
