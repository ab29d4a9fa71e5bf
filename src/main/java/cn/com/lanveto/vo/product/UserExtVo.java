/*
 * Carries a user's extended profile as private String and Integer fields, each read and written
 * only through its own getter and setter pair, on top of whatever EntityVo supplies. No method
 * validates, converts or combines values: a setter stores exactly the reference it receives, null
 * or empty included, and the matching getter returns that same reference. Field declarations sit
 * in several blocks, some after their accessors, which Java allows; no field has an initializer,
 * so every field starts as null.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * Tools that map this class through JavaBeans-style accessors take property names from the getter
 * and setter names, so renaming a method, even only its case or an underscore, changes the
 * external property name while the field name stays the same.
 */
public class UserExtVo extends EntityVo {
	
	
	/**
	 * Contact strings get no format check, so a value with spaces or a leading plus sign is
	 * returned unchanged.
	 */
	private String mobile;
	private String email;
	/**
	 * Boxed Integer rather than int, so an unset flag reads back as null; code that unboxes it
	 * into an int, or compares it with an int, throws NullPointerException when the setter never
	 * ran.
	 */
	private Integer mobileflag;
	private Integer emailflag;
	private String intro;
	

	/**
	 * These profile strings are opaque to this class, which never loads, parses or checks what
	 * they hold.
	 */
	private String headimg;
	private String signature;
	/**
	 * safequestion and safeanswer are returned exactly as set, and this class never compares an
	 * answer against anything.
	 */
	private String safequestion;
	private String safeanswer;
	/**
	 * jsonparam is held as a raw string and never parsed here, so the setter accepts malformed
	 * text without error.
	 */
	private String jsonparam;
	/**
	 * qq and wx each have a separate bind id field; the two fields of a pair are set
	 * independently, so nothing here keeps them consistent.
	 */
	private String qq;
	private String qqbindid;
	private String wx;
	private String wxbindid;
	private String positiondescription;
	private String accounttype;
	// 扩展字段
	private String idname;
	private String idnumber;
	private String idcardphoto;
	/**
	 * Same null rule as the other Integer flags: unset means null, not zero.
	 */
	private Integer idproveflag;
	/**
	 * The bd-prefixed ids and the umeng-prefixed ids at the end of the class are independent;
	 * setting one group leaves the other untouched, so both can be filled at once.
	 */
	private String bdChannelId;
	private String bdUserId;
	private String bdDeviceId;

	public String getIdname() {
		return idname;
	}

	public void setIdname(String idname) {
		this.idname = idname;
	}

	public String getIdnumber() {
		return idnumber;
	}

	public void setIdnumber(String idnumber) {
		this.idnumber = idnumber;
	}

	public String getIdcardphoto() {
		return idcardphoto;
	}

	public void setIdcardphoto(String idcardphoto) {
		this.idcardphoto = idcardphoto;
	}

	public Integer getIdproveflag() {
		return idproveflag;
	}

	public void setIdproveflag(Integer idproveflag) {
		this.idproveflag = idproveflag;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getMobileflag() {
		return mobileflag;
	}

	public void setMobileflag(Integer mobileflag) {
		this.mobileflag = mobileflag;
	}

	public Integer getEmailflag() {
		return emailflag;
	}

	public void setEmailflag(Integer emailflag) {
		this.emailflag = emailflag;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSafequestion() {
		return safequestion;
	}

	public void setSafequestion(String safequestion) {
		this.safequestion = safequestion;
	}

	public String getSafeanswer() {
		return safeanswer;
	}

	public void setSafeanswer(String safeanswer) {
		this.safeanswer = safeanswer;
	}

	public String getJsonparam() {
		return jsonparam;
	}

	public void setJsonparam(String jsonparam) {
		this.jsonparam = jsonparam;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getQqbindid() {
		return qqbindid;
	}

	public void setQqbindid(String qqbindid) {
		this.qqbindid = qqbindid;
	}

	public String getWx() {
		return wx;
	}

	public void setWx(String wx) {
		this.wx = wx;
	}

	public String getWxbindid() {
		return wxbindid;
	}

	public void setWxbindid(String wxbindid) {
		this.wxbindid = wxbindid;
	}

	public String getPositiondescription() {
		return positiondescription;
	}

	public void setPositiondescription(String positiondescription) {
		this.positiondescription = positiondescription;
	}

	public String getAccounttype() {
		return accounttype;
	}

	public void setAccounttype(String accounttype) {
		this.accounttype = accounttype;
	}

	/**
	 * Fields with the c_ prefix are split between this block and a later one, with their getters
	 * and setters placed between the two blocks.
	 */
	private String c_businesslicence;
	private String c_officehone;
	private String c_organstructcertificate;
	public String getC_businesslicence() {
		return c_businesslicence;
	}

	public void setC_businesslicence(String c_businesslicence) {
		this.c_businesslicence = c_businesslicence;
	}

	public String getC_officehone() {
		return c_officehone;
	}

	public void setC_officehone(String c_officehone) {
		this.c_officehone = c_officehone;
	}

	public String getC_organstructcertificate() {
		return c_organstructcertificate;
	}

	public void setC_organstructcertificate(String c_organstructcertificate) {
		this.c_organstructcertificate = c_organstructcertificate;
	}

	public String getC_financeinvice() {
		return c_financeinvice;
	}

	public void setC_financeinvice(String c_financeinvice) {
		this.c_financeinvice = c_financeinvice;
	}

	public String getC_bussinessareaid() {
		return c_bussinessareaid;
	}

	public void setC_bussinessareaid(String c_bussinessareaid) {
		this.c_bussinessareaid = c_bussinessareaid;
	}

	public String getC_bussinessarea() {
		return c_bussinessarea;
	}

	public void setC_bussinessarea(String c_bussinessarea) {
		this.c_bussinessarea = c_bussinessarea;
	}

	public String getC_performancecase() {
		return c_performancecase;
	}

	public void setC_performancecase(String c_performancecase) {
		this.c_performancecase = c_performancecase;
	}

	public String getC_legalpersionidphoto() {
		return c_legalpersionidphoto;
	}

	public void setC_legalpersionidphoto(String c_legalpersionidphoto) {
		this.c_legalpersionidphoto = c_legalpersionidphoto;
	}

	public String getC_salescontract() {
		return c_salescontract;
	}

	public void setC_salescontract(String c_salescontract) {
		this.c_salescontract = c_salescontract;
	}

	public String getC_intro() {
		return c_intro;
	}

	public void setC_intro(String c_intro) {
		this.c_intro = c_intro;
	}

	public String getP_workunit() {
		return p_workunit;
	}

	public void setP_workunit(String p_workunit) {
		this.p_workunit = p_workunit;
	}

	public String getP_professionhistory() {
		return p_professionhistory;
	}

	public void setP_professionhistory(String p_professionhistory) {
		this.p_professionhistory = p_professionhistory;
	}

	public String getF_paycompany() {
		return f_paycompany;
	}

	public void setF_paycompany(String f_paycompany) {
		this.f_paycompany = f_paycompany;
	}

	public String getF_traiff() {
		return f_traiff;
	}

	public void setF_traiff(String f_traiff) {
		this.f_traiff = f_traiff;
	}

	public String getF_bank() {
		return f_bank;
	}

	public void setF_bank(String f_bank) {
		this.f_bank = f_bank;
	}

	public String getF_account() {
		return f_account;
	}

	public void setF_account(String f_account) {
		this.f_account = f_account;
	}

	public String getF_phone() {
		return f_phone;
	}

	public void setF_phone(String f_phone) {
		this.f_phone = f_phone;
	}

	public String getF_address() {
		return f_address;
	}

	public void setF_address(String f_address) {
		this.f_address = f_address;
	}

	/**
	 * Second block of c_-prefixed fields, declared after their accessors; this compiles because a
	 * field's scope is the whole class body.
	 */
	private String c_financeinvice;
	private String c_bussinessareaid;
	private String c_bussinessarea;
	private String c_performancecase;
	private String c_legalpersionidphoto;
	private String c_salescontract;
	private String c_intro;

	/**
	 * The p_-prefixed fields form their own group with the same plain get and set behaviour.
	 */
	private String p_workunit;
	private String p_professionhistory;

	// 支付
	private String f_paycompany;
	/**
	 * With f_paycompany above, each of these strings is stored on its own; setting one never
	 * clears or fills another.
	 */
	private String f_traiff;
	private String f_bank;
	private String f_account;
	private String f_phone;
	private String f_address;
	/**
	 * Its getter and setter use the name photpgraph as it stands, so the bean property it yields
	 * is photpgraph as well.
	 */
	private String photpgraph;
	private String licensenumber;
	private String companyAddress;
	private String workAreaId;
	private String workArea;
	/**
	 * Keeps the c_ prefix but switches to camel case after it; its accessors copy the field name
	 * exactly, so the property name is c_taxRegistrationCertificate.
	 */
	private String c_taxRegistrationCertificate;

	public String getLicensenumber() {
		return licensenumber;
	}

	public void setLicensenumber(String licensenumber) {
		this.licensenumber = licensenumber;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getWorkAreaId() {
		return workAreaId;
	}

	public void setWorkAreaId(String workAreaId) {
		this.workAreaId = workAreaId;
	}

	public String getWorkArea() {
		return workArea;
	}

	public void setWorkArea(String workArea) {
		this.workArea = workArea;
	}

	public String getPhotpgraph() {
		return photpgraph;
	}

	public void setPhotpgraph(String photpgraph) {
		this.photpgraph = photpgraph;
	}

	public String getC_taxRegistrationCertificate() {
		return c_taxRegistrationCertificate;
	}

	public void setC_taxRegistrationCertificate(String c_taxRegistrationCertificate) {
		this.c_taxRegistrationCertificate = c_taxRegistrationCertificate;
	}

	public String getBdChannelId() {
		return bdChannelId;
	}

	public void setBdChannelId(String bdChannelId) {
		this.bdChannelId = bdChannelId;
	}

	public String getBdUserId() {
		return bdUserId;
	}

	public void setBdUserId(String bdUserId) {
		this.bdUserId = bdUserId;
	}

	public String getBdDeviceId() {
		return bdDeviceId;
	}

	public void setBdDeviceId(String bdDeviceId) {
		this.bdDeviceId = bdDeviceId;
	}

	public String getUmengDeviceToken() {
		return umengDeviceToken;
	}

	public void setUmengDeviceToken(String umengDeviceToken) {
		this.umengDeviceToken = umengDeviceToken;
	}

	public String getUmengUserId() {
		return umengUserId;
	}

	public void setUmengUserId(String umengUserId) {
		this.umengUserId = umengUserId;
	}

	public String getUmengDeviceId() {
		return umengDeviceId;
	}

	public void setUmengDeviceId(String umengDeviceId) {
		this.umengDeviceId = umengDeviceId;
	}

	/**
	 * Declared after their accessors, and like every field here, each starts null until its setter
	 * runs.
	 */
	private String umengDeviceToken;
	private String umengUserId;
	private String umengDeviceId;

}
