/*
 * Describes an app release. Its int code can be compared with the installed code from
 * DeviceHelper.getVersionCode.
 */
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

	public String getName() {
		return name;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getUpdateLog() {
		return updateLog;
	}
}
