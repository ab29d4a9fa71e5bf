/*
 * One chosen attribute, whose fields can only be set. toString serializes the fields with Gson,
 * which leaves out fields that are null.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.BaseVo;
import com.google.gson.Gson;

/**
 * 加入购物车时所选的一个属性值；toString 为 JSON 对象
 */
public class AttrStringVo extends BaseVo {

	private String attrname;//属性位
	private String attrid;//属性值ID

	public void setAttrname(String attrname) {
		this.attrname = attrname;
	}

	public void setAttrid(String attrid) {
		this.attrid = attrid;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
