/*
 * Adds engineer search filters for region, fee range and first- and second-level service labels to
 * the inherited query parameters, plus an appointment ordering switch that starts true.
 */
package cn.com.lanveto.vo.engineervo;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 工程师查询类
 */
public class EngineerVoQryParam extends QryParamVo {
    /**
     * These text filters start null, unlike the empty-string defaults in EngineerDocQryParam, so
     * the check for an unset filter differs between the two classes.
     */
    private String servicearea;//所在区域
    private String costrange;//费用标准
    private String serviceSecondLevels;//技能标签
    private Boolean orderByAppointment = true;
    private String serviceFirstLevels;//专业领域

    public String getServicearea() {
        return servicearea;
    }

    public void setServicearea(String servicearea) {
        this.servicearea = servicearea;
    }

    public String getCostrange() {
        return costrange;
    }

    public void setCostrange(String costrange) {
        this.costrange = costrange;
    }

    public String getServiceSecondLevels() {
        return serviceSecondLevels;
    }

    public void setServiceSecondLevels(String serviceSecondLevels) {
        this.serviceSecondLevels = serviceSecondLevels;
    }

    public Boolean getOrderByAppointment() {
        return orderByAppointment;
    }

    /**
     * null is accepted; unboxing it into a boolean throws NullPointerException.
     */
    public void setOrderByAppointment(Boolean orderByAppointment) {
        this.orderByAppointment = orderByAppointment;
    }

    public String getServiceFirstLevels() {
		return serviceFirstLevels;
	}

	public void setServiceFirstLevels(String serviceFirstLevels) {
		this.serviceFirstLevels = serviceFirstLevels;
	}
}
