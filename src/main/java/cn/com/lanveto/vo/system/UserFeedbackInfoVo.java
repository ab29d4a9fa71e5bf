/*
 * Holds one feedback entry as plain strings with getters and setters, adding only storage to
 * EntityVo.
 */
package cn.com.lanveto.vo.system;

import cn.com.lanveto.vo.EntityVo;

public class UserFeedbackInfoVo extends EntityVo {
	private String userId;
	private String context;
	private String contactInfo;
	/**
	 * resolved is a String, not a boolean, so any text is accepted and null means unset.
	 */
	private String resolved;
	private String feedbackInfo;
	private String upload;
	/**
	 * Kept as text, so no parsing or time-zone handling happens here and the format is whatever
	 * the setter received.
	 */
	private String createDateTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}

	public String getResolved() {
		return resolved;
	}

	public void setResolved(String resolved) {
		this.resolved = resolved;
	}

	public String getFeedbackInfo() {
		return feedbackInfo;
	}

	public void setFeedbackInfo(String feedbackInfo) {
		this.feedbackInfo = feedbackInfo;
	}

	public String getUpload() {
		return upload;
	}

	public void setUpload(String upload) {
		this.upload = upload;
	}

	public String getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}

	/**
	 * Declared below the rest but behaves the same, starting null until set.
	 */
	private String deviceType;

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
}
