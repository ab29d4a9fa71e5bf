/*
 * Holds a region's short name, readable only through its getter.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 地区
 */
public class RegionVo extends EntityVo {

	private String shortname;//简称

	public String getShortname() {
		return shortname;
	}
}
