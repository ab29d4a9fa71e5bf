/*
 * Holds one delivery address with its owner, contact, phones, company, postcode and default flag.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 收货地址
 */
public class SysUserAddressVo extends EntityVo {

	/**
	 * Several fields use snake_case, and their accessors copy those names (getUser_id,
	 * getContact_person, getPhone_number). The bean properties are therefore user_id and similar,
	 * not userId, and any mapping by property name must use these spellings.
	 */
	private String user_id;//用户ID
	private String contact_person;//联系人
	/**
	 * phone_number holds the mobile number and telePhone holds the landline. Keep them apart when
	 * filling either one.
	 */
	private String phone_number;//手机
	private String address;//地址
	private String companyName;//公司
	private String telePhone;//电话
	private String postcode;//邮编
	/**
	 * This is a "yes"/"no" string, so compare it as text. Any other value, null included, is not
	 * the default.
	 */
	private String defaultAddress;//是否默认 yes/no

	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getContact_person() {
		return contact_person;
	}
	public void setContact_person(String contact_person) {
		this.contact_person = contact_person;
	}

	public String getPhone_number() {
		return phone_number;
	}
	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getTelePhone() {
		return telePhone;
	}
	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}

	public String getPostcode() {
		return postcode;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getDefaultAddress() {
		return defaultAddress;
	}
	public void setDefaultAddress(String defaultAddress) {
		this.defaultAddress = defaultAddress;
	}
}
