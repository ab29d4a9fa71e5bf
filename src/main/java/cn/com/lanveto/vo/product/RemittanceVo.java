package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

import java.util.Calendar;

/**
 * A payment record for a project, with payer details and the review state.
 */
public class RemittanceVo extends EntityVo{
	
	/**
	 * 项目id
	 */
	private String projectid;
	/**
	 * 付款流水号
	 */
	private String paynumber;
	/**
	 * 付款日期
	 */
	private Calendar paydate;
	/**
	 * 付款公司
	 */
	private String paycompany;
	/**
	 * 付款银行
	 */
	private String paybank;
	/**
	 * 付款账号
	 */
	private String payaccount;
	/**
	 * 付款图片
	 */
	private String payfile;
	/**
	 * 审核  同意，不同意（yes/no）
	 */
	private String state;
	
	private String invoiceid;
	
	private String projectname;

	/**
	 * 获取 项目id  
	 */
	public String getProjectid() {
		return projectid;
	}

	/**
	 * 设置 项目id  
	 */
	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	/**
	 * 获取 付款流水号  
	 */
	public String getPaynumber() {
		return paynumber;
	}

	/**
	 * 设置 付款流水号  
	 */
	public void setPaynumber(String paynumber) {
		this.paynumber = paynumber;
	}

	/**
	 * 获取 付款日期  
	 */
	public Calendar getPaydate() {
		// Returns the stored Calendar itself; Calendar is mutable, so changing the result changes
		// this record's date.
		return paydate;
	}

	/**
	 * 设置 付款日期  
	 */
	public void setPaydate(Calendar paydate) {
		// Keeps the caller's Calendar reference, so later changes the caller makes to it show up
		// here too.
		this.paydate = paydate;
	}

	/**
	 * 获取 付款公司  
	 */
	public String getPaycompany() {
		return paycompany;
	}

	/**
	 * 设置 付款公司  
	 */
	public void setPaycompany(String paycompany) {
		this.paycompany = paycompany;
	}

	/**
	 * 获取 付款银行  
	 */
	public String getPaybank() {
		return paybank;
	}

	/**
	 * 设置 付款银行  
	 */
	public void setPaybank(String paybank) {
		this.paybank = paybank;
	}

	/**
	 * 获取 付款账号  
	 */
	public String getPayaccount() {
		return payaccount;
	}

	/**
	 * 设置 付款账号  
	 */
	public void setPayaccount(String payaccount) {
		this.payaccount = payaccount;
	}

	/**
	 * 获取 付款图片  
	 */
	public String getPayfile() {
		return payfile;
	}

	/**
	 * 设置 付款图片  
	 */
	public void setPayfile(String payfile) {
		this.payfile = payfile;
	}

	/**
	 * 获取 审核  同意，不同意（yes/no）  
	 */
	public String getState() {
		return state;
	}

	/**
	 * 设置 审核  同意，不同意（yes/no）  
	 */
	public void setState(String state) {
		// Stores any string; the yes/no values in the comment are not checked here, and the state
		// is null until set.
		this.state = state;
	}

	/**
	 * 获取 invoiceid  
	 */
	public String getInvoiceid() {
		return invoiceid;
	}

	/**
	 * 设置 invoiceid  
	 */
	public void setInvoiceid(String invoiceid) {
		this.invoiceid = invoiceid;
	}

	/**
	 * 获取 projectname  
	 */
	public String getProjectname() {
		return projectname;
	}

	/**
	 * 设置 projectname  
	 */
	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}
	
	
	
}
