/*
 * Carries one engineer's profile as a flat set of nullable fields covering identity details,
 * service scope and skills, fee text, region, audit data, contact channels with separate
 * visibility flags, and counters. Each property is read and written only through its plain getter
 * and setter, with no validation, trimming, defaulting or derived values, so whatever one caller
 * stores is exactly what the next caller reads. Nearly all values are kept as text; only the visit
 * and appointment counters are Integer. The public constants hold fixed strings for grades, show
 * flags and the passed audit state.
 */
package cn.com.lanveto.vo.engineervo;

import cn.com.lanveto.vo.EntityVo;

/**
 * 工程师domain对象
 */
public class EngineerVo extends EntityVo {

    /**
     * The no-argument constructor sets nothing, so every field, including the two Integer
     * counters, starts as null until a setter runs.
     */
    public EngineerVo() {
	}

	/**
	 * 等级常量 gold【金牌】、diamond【钻牌】、sliver【银牌】、modal
	 */
	public static final String GRADE_DIAMOND = "diamond";
	/**
	 * The grade values are lowercase compile-time constants, so Java copies them into calling
	 * classes when those are compiled; changing one here also means recompiling those callers.
	 */
	public static final String GRADE_GOLD = "gold";
	public static final String GRADE_SLIVER = "sliver";
	public static final String GRADE_MODAL = "modal";

	/**
	 * Show flags are the text "1" and "0", not booleans; compare them with equals, because == on
	 * strings tests identity and can fail for values built at run time.
	 */
	public static final String SHOW_TRUE = "1";
	public static final String SHOW_FALSE = "0";

    /*审核常量*/
    public static final String ID_CERTIFICATION = "auditthrough";
    /**
     * ID_CERTIFICATION and AUDIT_STATE_THROUGH hold the same text, so any value equal to one is
     * equal to the other.
     */
    public static final String AUDIT_STATE_THROUGH = "auditthrough";

    private String type;
    private String belongtoid;

    /**
     * idcertification is kept apart from auditstate; nothing here keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    private String idcertification;
    
    private String serviceFieldTitle;   //服务领域标题

    //身份证信息
    private String name;
    private String phone;
    private String idnumber;
    private String idcardphoto;
    private String p_photpgraph;

    //服务范围
    private String servicerange;

    //技能标签
    private String serviceFirstLevels;
    /**
     * Each skill-related field stays a single String; any list written inside it is neither split
     * nor checked here.
     */
    private String serviceSecondLevels;
    private String skills;

    //费用标准
    private String feescaleHour;
    private String feescaleDay;
    private String feescaleMonth;
    private String costrange;

    //所在区域
    private String serviceareaid;
    private String servicearea;

    //相关文档
    private String relateddocument;

    //可提供服务时段
    private String servicetime;

    //服务记录
    private String performancecase;

    //服务报价
    private String serviceprice;

    //审核
    private String createrid;
    /**
     * Creation and audit dates are plain strings with no parsing, so their format is whatever the
     * caller supplies, and sorting them orders text rather than time.
     */
    private String createdate;
    private String auditid;
    private String auditdate;
    /**
     * auditstate is free text; AUDIT_STATE_THROUGH is one fixed value it can be compared with, but
     * any other string is accepted as well.
     */
    private String auditstate;
    private String auditreason;

    //服务描述
    private String servicedescription;
    //品牌标签
    private String brandlabel;
    //等级
    private String grade;
    //反馈
    private String feedback;
    /**
     * allvisit and appointment are boxed Integers that start null; unboxing a null one into an
     * int, for example in arithmetic, throws NullPointerException.
     */
    private Integer allvisit;
    private Integer appointment;

    //工程师联系方式
    private String qq;
    private String email;
    private String wechat;

    /**
     * Each show flag is a separate String beside its contact value; setting a contact value does
     * not change its flag, and a null flag equals neither SHOW_TRUE nor SHOW_FALSE.
     */
    private String qq_show;
    private String email_show;
    private String wechat_show;
    private String photo_show;
    private String phone_show;

    //文档数量
    private String doccount;
    /**
     * The accessors below only read or replace the field reference; setters accept null and run no
     * checks.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBelongtoid() {
        return belongtoid;
    }

    public String getIdcertification() {
        return idcertification;
    }

    public void setIdcertification(String idcertification) {
        this.idcertification = idcertification;
    }

    public void setBelongtoid(String belongtoid) {
        this.belongtoid = belongtoid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getP_photpgraph() {
        return p_photpgraph;
    }

    public void setP_photpgraph(String p_photpgraph) {
        this.p_photpgraph = p_photpgraph;
    }

    public String getServicerange() {
        return servicerange;
    }

    public void setServicerange(String servicerange) {
        this.servicerange = servicerange;
    }

    public String getServiceFirstLevels() {
        return serviceFirstLevels;
    }

    public void setServiceFirstLevels(String serviceFirstLevels) {
        this.serviceFirstLevels = serviceFirstLevels;
    }

    public String getServiceSecondLevels() {
        return serviceSecondLevels;
    }

    public void setServiceSecondLevels(String serviceSecondLevels) {
        this.serviceSecondLevels = serviceSecondLevels;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getFeescaleHour() {
        return feescaleHour;
    }

    public void setFeescaleHour(String feescaleHour) {
        this.feescaleHour = feescaleHour;
    }

    public String getFeescaleDay() {
        return feescaleDay;
    }

    public void setFeescaleDay(String feescaleDay) {
        this.feescaleDay = feescaleDay;
    }

    public String getFeescaleMonth() {
        return feescaleMonth;
    }

    public void setFeescaleMonth(String feescaleMonth) {
        this.feescaleMonth = feescaleMonth;
    }

    public String getCostrange() {
        return costrange;
    }

    public void setCostrange(String costrange) {
        this.costrange = costrange;
    }

    public String getServiceareaid() {
        return serviceareaid;
    }

    public void setServiceareaid(String serviceareaid) {
        this.serviceareaid = serviceareaid;
    }

    public String getServicearea() {
        return servicearea;
    }

    public void setServicearea(String servicearea) {
        this.servicearea = servicearea;
    }

    public String getRelateddocument() {
        return relateddocument;
    }

    public void setRelateddocument(String relateddocument) {
        this.relateddocument = relateddocument;
    }

    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public String getPerformancecase() {
        return performancecase;
    }

    public void setPerformancecase(String performancecase) {
        this.performancecase = performancecase;
    }

    public String getServiceprice() {
        return serviceprice;
    }

    public void setServiceprice(String serviceprice) {
        this.serviceprice = serviceprice;
    }

    public String getCreaterid() {
        return createrid;
    }

    public void setCreaterid(String createrid) {
        this.createrid = createrid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getAuditid() {
        return auditid;
    }

    public void setAuditid(String auditid) {
        this.auditid = auditid;
    }

    public String getAuditdate() {
        return auditdate;
    }

    public void setAuditdate(String auditdate) {
        this.auditdate = auditdate;
    }

    public String getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(String auditstate) {
        this.auditstate = auditstate;
    }

    public String getAuditreason() {
        return auditreason;
    }

    public void setAuditreason(String auditreason) {
        this.auditreason = auditreason;
    }

    public String getServicedescription() {
        return servicedescription;
    }

    public void setServicedescription(String servicedescription) {
        this.servicedescription = servicedescription;
    }

    public String getBrandlabel() {
        return brandlabel;
    }

    public void setBrandlabel(String brandlabel) {
        this.brandlabel = brandlabel;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Returns the stored Integer as is, so a caller gets null rather than zero when no count was
     * set.
     */
    public Integer getAllvisit() {
        return allvisit;
    }

    public void setAllvisit(Integer allvisit) {
        this.allvisit = allvisit;
    }

    public Integer getAppointment() {
        return appointment;
    }

    public void setAppointment(Integer appointment) {
        this.appointment = appointment;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Returns the flag text untouched; for a visibility test compare with SHOW_TRUE, since null
     * and any other text are not "1".
     */
    public String getQq_show() {
        return qq_show;
    }

    public void setQq_show(String qq_show) {
        this.qq_show = qq_show;
    }

    public String getEmail_show() {
        return email_show;
    }

    public void setEmail_show(String email_show) {
        this.email_show = email_show;
    }

    public String getWechat_show() {
        return wechat_show;
    }

    public void setWechat_show(String wechat_show) {
        this.wechat_show = wechat_show;
    }

    public String getPhoto_show() {
        return photo_show;
    }

    public void setPhoto_show(String photo_show) {
        this.photo_show = photo_show;
    }

    public String getPhone_show() {
        return phone_show;
    }

    public void setPhone_show(String phone_show) {
        this.phone_show = phone_show;
    }

	public String getDoccount() {
		return doccount;
	}

	public void setDoccount(String doccount) {
		this.doccount = doccount;
	}

	public String getServiceFieldTitle() {
		return serviceFieldTitle;
	}

	public void setServiceFieldTitle(String serviceFieldTitle) {
		this.serviceFieldTitle = serviceFieldTitle;
	}

}
