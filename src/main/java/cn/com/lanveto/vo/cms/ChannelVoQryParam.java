/*
 * A channel query: one channel code filter plus the inherited paging fields, starting at page 1.
 */
package cn.com.lanveto.vo.cms;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 栏目查询
 */
public class ChannelVoQryParam extends QryParamVo {

	private String channelCode;//栏目编码

	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
