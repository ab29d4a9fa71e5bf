/*
 * Article query filters on top of QryParamVo's paging. All four can only be read here. The sort
 * flag is a Boolean, so it can be null as well as true or false.
 */
package cn.com.lanveto.vo.cms;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 文章查询
 */
public class ArticleVoQryParam extends QryParamVo {

	private String channelCode;//栏目编码
	private String title;//标题
	private String keyword;//关键字
	private Boolean orderByPublishDateTime;//按发布时间排序

	public String getChannelCode() {
		return channelCode;
	}

	public String getTitle() {
		return title;
	}

	public String getKeyword() {
		return keyword;
	}

	public Boolean getOrderByPublishDateTime() {
		return orderByPublishDateTime;
	}
}
