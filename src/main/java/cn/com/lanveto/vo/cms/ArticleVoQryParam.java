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
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Boolean getOrderByPublishDateTime() {
		return orderByPublishDateTime;
	}
}
