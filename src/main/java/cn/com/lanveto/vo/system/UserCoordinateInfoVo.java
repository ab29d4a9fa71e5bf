/*
 * Holds a user's place name and coordinates. Latitude and longitude are boxed Doubles, so either
 * may be null when no position is known, and callers must check before unboxing.
 */
package cn.com.lanveto.vo.system;

import cn.com.lanveto.vo.EntityVo;

/**
 * 用户位置
 */
public class UserCoordinateInfoVo extends EntityVo {

	private String placeName;//地点
	private Double latitude;//纬度
	private Double longitude;//经度

	public String getPlaceName() {
		return placeName;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}
}
