/*
 * Carries one project requirement between layers as a bean: the publisher's contact data, region,
 * requirement kind and text, budget, validity period, state and reply bookkeeping, each reached
 * only through its getter and setter. Alongside the fields it declares String and Integer
 * constants whose prefixes match fields (requirement kind, state, expiry state, valid days,
 * category, reply, isSelf), but no method here checks a stored value against them. The primitive
 * fields start at zero, so an unset validdays, money, category, replyNumber, flag, isSelf or
 * offTimeInt cannot be told apart from an explicit zero.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

public class ProjectRequirementsVo extends EntityVo {
	
	
	private static final long serialVersionUID = 4290668031926782701L;
	/**
	 * Requirement kinds as plain strings; compare them with equals, since == on strings compares
	 * references and fails for values built at run time by parsing or concatenation.
	 */
	public static final String REQUIREMENT_SOLUTION = "solution";
	public static final String REQUIREMENT_EQUIPMENT = "equipment";
	public static final String REQUIREMENT_ENGINEER = "engineer";
	public static final String REQUIREMENT_OTHER = "other";
	
	/**
	 * A null state equals neither STATE_YES nor STATE_NO, so code testing only one of them treats
	 * null as the other case.
	 */
	public static final String STATE_YES = "yes";
	public static final String STATE_NO = "no";
	
	/**
	 * Expiry states: history, nooverdue and overdue; expiredState is a free String and accepts any
	 * text, not only these three.
	 */
	public static final String EXPIREDSTATE_HISTORY = "history";
	public static final String EXPIREDSTATE_NOOVERDUE = "nooverdue";
	public static final String EXPIREDSTATE_OVERDUE = "overdue";
	
	/**
	 * Boxed Integer values; comparing one with the int validdays unboxes it, so validdays ==
	 * VALIDDAYS_THERE compares numbers, for example 3 == 3 is true.
	 */
	public static final Integer VALIDDAYS_ONE = 1;
	public static final Integer VALIDDAYS_THERE = 3;
	public static final Integer VALIDDAYS_FIVE = 5;
	/**
	 * CATEGORY_DEFAULT is 0, the value an int field gets by default, so a freshly built instance
	 * already reports the default category.
	 */
	public static final Integer CATEGORY_DEFAULT=0;
	public static final Integer REPLY_YES=1;
	public static final Integer ISSELF_YES=1;
	
	/**
	 * ISSELF_NO equals the int default 0, so until setIsSelf is called an instance reads as not
	 * published by the current user.
	 */
	public static final Integer ISSELF_NO=0;
	
	/**
	 * 关联用户ID
	 */
	private String userId;
	
	
	
	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}

	private String phone;

	private String name;
	/**
	 * 区域
	 */
	private String cityName;
	
	/**
	 * 区域Id
	 */
	private String cityId;
	/**
	 * 详细需求
	 */
	private String detailedRequirements;
	/**
	 * 创建时间
	 */
	private String createTime;
	/**
	 * 需求
	 */
	private String requirement;
	/**
	 * 补全账号
	 */
	private String complete;
	
	private String picture;
	/**
	 * 有效期
	 */
	private int validdays;
	/**
	 * 状态
	 */
	private String state;
	/**
	 * 过期状态
	 */
	private String expiredState;
	
	/**
	 * 设备名称
	 */
	private String equipmentName;
	
	/**
	 * 设备Id
	 */
	
	private String equipmentId;
	
	/**
	 * 简述需求
	 */
	private String simpleNeeds;
	
	/**
	 * 附件
	 */
	private String enclosure;
	/**
	 * 预算资金
	 */
	private double money;
	
	/**
	 * 需求分类
	 */
	
	private int category;
	
	/**
	 *回复数
	 */
	
	private int replyNumber;
	
	
	
	
	/**
	 * 获取 回复数   
	 */
	public int getReplyNumber() {
		return replyNumber;
	}

	/**
	 * 设置 回复数
	 */
	public void setReplyNumber(int replyNumber) {
		this.replyNumber = replyNumber;
	}

	/**
	 * 获取 需求分类   
	 */
	public int getCategory() {
		return category;
	}

	/**
	 * 设置 需求分类   
	 */
	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * money is a double, so adding budgets such as 0.1 and 0.2 gives 0.30000000000000004; sums
	 * carry binary floating-point rounding.
	 */
	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getEnclosure() {
		return enclosure;
	}

	public void setEnclosure(String enclosure) {
		this.enclosure = enclosure;
	}

	public String getSimpleNeeds() {
		return simpleNeeds;
	}

	public void setSimpleNeeds(String simpleNeeds) {
		this.simpleNeeds = simpleNeeds;
	}

	public String getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public String getExpiredState() {
		return expiredState;
	}

	public void setExpiredState(String expiredState) {
		this.expiredState = expiredState;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getValiddays() {
		return validdays;
	}

	public void setValiddays(int validdays) {
		this.validdays = validdays;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getComplete() {
		return complete;
	}

	public void setComplete(String complete) {
		this.complete = complete;
	}

	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}

	private String prrId;
	
	public String getPrrId() {
		return prrId;
	}

	public void setPrrId(String prrId) {
		this.prrId = prrId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getDetailedRequirements() {
		return detailedRequirements;
	}

	public void setDetailedRequirements(String detailedRequirements) {
		this.detailedRequirements = detailedRequirements;
	}

	/**
	 * createTime is kept as text; the class does no parsing or formatting, so its format is
	 * whatever the setter received.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRequirement() {
		return requirement;
	}




	
	/**
	 * 表示需求已经被谁回复
	 */
	private int flag;

	/**
	 * 获取 表示需求已经被谁回复
	 */
	public int getFlag() {
		return flag;
	}

	/**
	 * 设置 表示需求已经被谁回复
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	/**
	 * 判断该需求是否是自己发布的
	 */
	private int isSelf;

	/**
	 * 获取 判断该需求是否是自己发布的
	 */
	public int getIsSelf() {
		return isSelf;
	}

	/**
	 * 设置 判断该需求是否是自己发布的
	 */
	public void setIsSelf(int isSelf) {
		this.isSelf = isSelf;
	}
	
	
	/**
	 * Despite the name, this holds a String, not a reply object; the getter and setter pass the
	 * text through unchanged.
	 */
	private String projectRequirementsReplyVo;

	public String getProjectRequirementsReplyVo() {
		return projectRequirementsReplyVo;
	}

	public void setProjectRequirementsReplyVo(String projectRequirementsReplyVo) {
		this.projectRequirementsReplyVo = projectRequirementsReplyVo;
	}
	
	
	private int offTimeInt;

	
	public int getOffTimeInt() {
		return offTimeInt;
	}

	public void setOffTimeInt(int offTimeInt) {
		this.offTimeInt = offTimeInt;
	}
	
	
}
