package cn.com.lanveto.vo.android;

import cn.com.lanveto.vo.EntityVo;

/**
 * App 版本
 */
public class VersionVo extends EntityVo {

	private int code;//版本号
	private String name;//版本名称
	private String downloadUrl;//下载地址
	private String updateLog;//更新说明

	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getUpdateLog() {
		return updateLog;
	}
	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}
}
