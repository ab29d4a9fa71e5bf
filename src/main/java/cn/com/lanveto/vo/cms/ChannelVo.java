/*
 * A channel with its name and HTML content, identified by the id from EntityVo.
 */
package cn.com.lanveto.vo.cms;

import cn.com.lanveto.vo.EntityVo;

/**
 * 栏目
 */
public class ChannelVo extends EntityVo {

	private String name;//名称
	private String content;//内容（HTML）

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}
}
