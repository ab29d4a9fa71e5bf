/*
 * Carries the reason an audit was rejected, readable only through its getter.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 审核驳回
 */
public class PlatformRejectVo extends EntityVo {

	private String reason;//驳回原因

	public String getReason() {
		return reason;
	}
}
