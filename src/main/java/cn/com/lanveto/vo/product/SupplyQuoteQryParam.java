/*
 * Holds a keyword filter for listing quotes on top of QryParamVo.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 报价查询
 */
public class SupplyQuoteQryParam extends QryParamVo {

	private String keyword;//关键字

	public String getKeyword() {
		return keyword;
	}
}
