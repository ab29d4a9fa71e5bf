/*
 * A dictionary entry: a name that can be set, plus the id from EntityVo.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 字典项
 */
public class DictionaryVo extends EntityVo {

	private String name;//名称

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
