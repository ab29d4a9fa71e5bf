/*
 * Holds the result of sending a text message. It counts as sent only when status is exactly the
 * text "true".
 */
package cn.com.lanveto.vo.system;

import cn.com.lanveto.vo.BaseVo;

/**
 * 短信发送结果
 */
public class SmsVo extends BaseVo {

	private String status;//"true" 为发送成功

	public String getStatus() {
		return status;
	}
}
