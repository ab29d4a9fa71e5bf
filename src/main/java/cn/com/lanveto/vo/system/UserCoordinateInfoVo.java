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
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
