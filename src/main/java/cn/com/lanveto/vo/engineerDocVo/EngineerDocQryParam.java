/*
 * Adds document search filters to the inherited query parameters: category and industry start as
 * empty strings rather than null, and sorting by update time starts on.
 */
package cn.com.lanveto.vo.engineerDocVo;

import cn.com.lanveto.vo.QryParamVo;

/**
 * 资料文档查询类
 */
public class EngineerDocQryParam extends QryParamVo{
    private String categoryname = "";//分类
    private String industryname = "";//行业
    private Boolean orderByUpdateDateTime = true;//按更新时间排序

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getIndustryname() {
        return industryname;
    }

    public void setIndustryname(String industryname) {
        this.industryname = industryname;
    }

    public Boolean getOrderByUpdateDateTime() {
        return orderByUpdateDateTime;
    }

    /**
     * Accepts null as well; unboxing a null Boolean into a boolean throws NullPointerException.
     */
    public void setOrderByUpdateDateTime(Boolean orderByUpdateDateTime) {
        this.orderByUpdateDateTime = orderByUpdateDateTime;
    }
}
