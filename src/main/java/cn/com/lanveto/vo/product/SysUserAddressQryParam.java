/*
 * Holds query criteria for delivery addresses, one address id and one owning user id, both
 * settable.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 收货地址查询
 */
public class SysUserAddressQryParam extends QryParamVo {

	private String id;//地址ID
	private String userId;//用户ID

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
