/*
 * Represents one user notification: who released it, who receives it, its type, read state, text
 * content and an agree-or-refuse answer, plus display helpers such as a type name and a date
 * string. Static constants name the type codes, read states and fixed text pieces used to compose
 * message content.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

public class SysUserNewsVo extends EntityVo {
	
	
	/**
	 * Type codes; TYPE_BIDWINNING and TYPE_DEMANDBID carry the same note but different strings, so
	 * they are distinct types when compared.
	 */
	public static String TYPE_QUOTE = "quote";			// 报价信息
	
	public static String TYPE_BIDWINNING = "bidWinning";	// 中标
	
	public static String TYPE_DEMANDREPLY = "demandReply";	//  新采购询问提示
	
	public static String TYPE_DEMANDBID = "demandBid";		//中标
	
	public static String TYPE_ENGINEERABOUT = "engineerAbout"; ///智能工程相关
	
	public static String TYPE_SUBACCOUNT = "subAccount";  // 申请成为子账号
	
	public static String TYPE_AGREESUBACCOUNT = "agreeSubAccount";  // 成功成为子账号
	
	public static String TYPE_REFUSESUBACCOUNT = "refuseSubAccount";  // 成为子账号被拒绝
	

	/**
	 * Starts with 】, closing the 【 that ends both CONTENT_PREFIX constants, so prefix + name +
	 * postfix yields the name in brackets; it also embeds an HTML link.
	 */
	public static String  DEMANDREPLY_CONTENT_POSTFIX = "】需求已有人回复，请<a href='../projectrequirements/selectPR.htm'>查看</a>。";
	
	
	public static String CONTENT_PREFIX_YOUR = "恭喜您！您的【";
	
	public static String CONTENT_PREFIX_YOU = "恭喜您！您对【";
	
	/**
	 * STATE_READ and AGREE both hold "yes", so a bare string value cannot show which one it came
	 * from; check the field it was read from.
	 */
	public static String STATE_READ="yes";
	
	public static String STATE_UNREAD="no";
	
	public static String AGREE ="yes";
	
	
	private String releaseId;	// 发布信息ID
	private String receiveId;	// 接收信息用户ID
	private String createTime;	// 创建时间
	private String state;		// 是否读
	/** 内容*/
	private String content;
	
	private String type;
	
	private String agreeOrRefuse;
	
	private String company;
	
	private String paramValue;
	
	private String typename;
	
	private String datestr;
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getReleaseId() {
		return releaseId;
	}
	public void setReleaseId(String releaseId) {
		this.releaseId = releaseId;
	}
	public String getReceiveId() {
		return receiveId;
	}
	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * 获取 内容 
	 */
	public String getContent() {
		return content;
	}
	/**
	 * 设置 内容 
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * 获取	同意/拒绝
	 *  
	 */
	public String getAgreeOrRefuse() {
		return agreeOrRefuse;
	}
	/**
	 * 设置	同意/拒绝 
	 */
	public void setAgreeOrRefuse(String agreeOrRefuse) {
		this.agreeOrRefuse = agreeOrRefuse;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getParamValue() {
		return paramValue;
	}
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getDatestr() {
		return datestr;
	}
	public void setDatestr(String datestr) {
		this.datestr = datestr;
	}
	
	
	
	
}
