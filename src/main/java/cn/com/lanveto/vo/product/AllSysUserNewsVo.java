/*
 * Summary of one message type: the unread count plus the date and content of the latest message.
 * It is read-only, and because count is a primitive, a missing value reads as 0.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.BaseVo;

/**
 * 某类消息的汇总：未读数、最新一条的时间与内容
 */
public class AllSysUserNewsVo extends BaseVo {

	private String type;//消息类型
	private int count;//未读数
	private String date;//最新时间
	private String content;//最新内容

	public String getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	public String getDate() {
		return date;
	}

	public String getContent() {
		return content;
	}
}
