/*
 * Holds one reply together with a flattened copy of the requirement it answers and the replying
 * user's name and phone, on top of EntityVo. The proReq fields carry the requirement side and the
 * unprefixed fields carry the reply side. All accessors are plain get or set.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

public class ProjectRequirementsReplyVo extends EntityVo {

	/**
	 * These first four fields describe the reply itself, and proRequirementsId links it to the
	 * requirement that the proReq fields describe.
	 */
	private String proRequirementsId;
	private String userId;
	private String reply;
	private String createTime;
	/**
	 * The proReq fields are independent copies with no link back to a requirement object, so
	 * updating one here does not change any other record.
	 */
	private String proReqUserId;
	private String proReqPhone;
	private String proReqName;
	private String proReqCityName;
	private String proReqCityId;
	private String proReqSimpleNeeds;
	private String proReqDetailedRequirements;
	private String proReqEnclosure;
	private String proReqCreateTime;
	/**
	 * A primitive double that defaults to 0.0, so an unset amount cannot be told apart from a real
	 * zero.
	 */
	private double proReqMoney;
	private String proReqRequirement;
	private String proReqComplete;
	/**
	 * Like proReqValiddays and proReqReplyNumber, this int defaults to 0 when unset, and there is
	 * no null state to mark it as missing.
	 */
	private int proReqCategory;
	/**
	 * The replying user's contact fields. Their accessors come at the end of the class rather than
	 * in field order.
	 */
	private String replyUserPhone; 
	private String replyUserName;
	private String proReqPicture;
	private int proReqValiddays;
	/**
	 * The requirement's state and its expired state are two separate Strings, and nothing here
	 * keeps them consistent.
	 */
	private String proReqState;
	private int proReqReplyNumber;
	private String proReqExpiredState;
	private String proReqPrrId;
	/**
	 * Wrapper Boolean, so it reads null until set, which is distinct from an explicit false.
	 */
	private Boolean winBidding;//中标状态
	
	
	public String getProRequirementsId() {
		return proRequirementsId;
	}
	public void setProRequirementsId(String proRequirementsId) {
		this.proRequirementsId = proRequirementsId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getReply() {
		return reply;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getProReqUserId() {
		return proReqUserId;
	}
	public void setProReqUserId(String proReqUserId) {
		this.proReqUserId = proReqUserId;
	}
	public String getProReqPhone() {
		return proReqPhone;
	}
	public void setProReqPhone(String proReqPhone) {
		this.proReqPhone = proReqPhone;
	}
	public String getProReqName() {
		return proReqName;
	}
	public void setProReqName(String proReqName) {
		this.proReqName = proReqName;
	}
	public String getProReqCityName() {
		return proReqCityName;
	}
	public void setProReqCityName(String proReqCityName) {
		this.proReqCityName = proReqCityName;
	}
	public String getProReqCityId() {
		return proReqCityId;
	}
	public void setProReqCityId(String proReqCityId) {
		this.proReqCityId = proReqCityId;
	}
	public String getProReqSimpleNeeds() {
		return proReqSimpleNeeds;
	}
	public void setProReqSimpleNeeds(String proReqSimpleNeeds) {
		this.proReqSimpleNeeds = proReqSimpleNeeds;
	}
	public String getProReqDetailedRequirements() {
		return proReqDetailedRequirements;
	}
	public void setProReqDetailedRequirements(String proReqDetailedRequirements) {
		this.proReqDetailedRequirements = proReqDetailedRequirements;
	}
	public String getProReqEnclosure() {
		return proReqEnclosure;
	}
	public void setProReqEnclosure(String proReqEnclosure) {
		this.proReqEnclosure = proReqEnclosure;
	}
	public String getProReqCreateTime() {
		return proReqCreateTime;
	}
	public void setProReqCreateTime(String proReqCreateTime) {
		this.proReqCreateTime = proReqCreateTime;
	}
	public double getProReqMoney() {
		return proReqMoney;
	}
	public void setProReqMoney(double proReqMoney) {
		this.proReqMoney = proReqMoney;
	}
	public String getProReqRequirement() {
		return proReqRequirement;
	}
	public void setProReqRequirement(String proReqRequirement) {
		this.proReqRequirement = proReqRequirement;
	}
	public String getProReqComplete() {
		return proReqComplete;
	}
	public void setProReqComplete(String proReqComplete) {
		this.proReqComplete = proReqComplete;
	}
	public int getProReqCategory() {
		return proReqCategory;
	}
	public void setProReqCategory(int proReqCategory) {
		this.proReqCategory = proReqCategory;
	}
	
	public String getProReqPicture() {
		return proReqPicture;
	}
	public void setProReqPicture(String proReqPicture) {
		this.proReqPicture = proReqPicture;
	}
	public int getProReqValiddays() {
		return proReqValiddays;
	}
	public void setProReqValiddays(int proReqValiddays) {
		this.proReqValiddays = proReqValiddays;
	}
	public String getProReqState() {
		return proReqState;
	}
	public void setProReqState(String proReqState) {
		this.proReqState = proReqState;
	}
	public int getProReqReplyNumber() {
		return proReqReplyNumber;
	}
	public void setProReqReplyNumber(int proReqReplyNumber) {
		this.proReqReplyNumber = proReqReplyNumber;
	}
	public String getProReqExpiredState() {
		return proReqExpiredState;
	}
	public void setProReqExpiredState(String proReqExpiredState) {
		this.proReqExpiredState = proReqExpiredState;
	}
	public String getProReqPrrId() {
		return proReqPrrId;
	}
	public void setProReqPrrId(String proReqPrrId) {
		this.proReqPrrId = proReqPrrId;
	}
	public Boolean getWinBidding() {
		return winBidding;
	}
	public void setWinBidding(Boolean winBidding) {
		this.winBidding = winBidding;
	}
	public String getReplyUserName() {
		return replyUserName;
	}
	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}
	public String getReplyUserPhone() {
		return replyUserPhone;
	}
	public void setReplyUserPhone(String replyUserPhone) {
		this.replyUserPhone = replyUserPhone;
	}
	
}
