/*
 * Holds one user: name, mobile used as the log-in name, password, role names, the owning company
 * user, engineer id, remember-me choice, audit state and portrait.
 */
package cn.com.lanveto.vo.system;

import cn.com.lanveto.vo.EntityVo;

/**
 * 用户
 */
public class UserVo extends EntityVo {

	private String name;//姓名
	private String mobile;//手机号（登录名）
	private String pwd;//密码
	/**
	 * This text is compared as a whole against ProductVo.ROLE_A when choosing a combination's
	 * price, so it must equal that constant exactly to get A-class prices.
	 */
	private String roleNames;//角色名
	/**
	 * The owner is itself a UserVo, so the company's name is reached as belongUser.name. It has
	 * only a getter here.
	 */
	private UserVo belongUser;//所属用户（公司）
	private String engineerid;//工程师ID
	private Boolean isRememberMe;//是否记住密码
	/**
	 * The state is held as text, so checks must use these four strings exactly.
	 */
	private String auditState;//实名审核状态 notaudit/auditing/audit_reject/auditthrough
	private String portrait;//头像地址

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getRoleNames() {
		return roleNames;
	}
	public void setRoleNames(String roleNames) {
		this.roleNames = roleNames;
	}

	public UserVo getBelongUser() {
		return belongUser;
	}

	public String getEngineerid() {
		return engineerid;
	}
	public void setEngineerid(String engineerid) {
		this.engineerid = engineerid;
	}

	public void setIsRememberMe(Boolean isRememberMe) {
		this.isRememberMe = isRememberMe;
	}

	public String getAuditState() {
		return auditState;
	}

	public String getPortrait() {
		return portrait;
	}
}
