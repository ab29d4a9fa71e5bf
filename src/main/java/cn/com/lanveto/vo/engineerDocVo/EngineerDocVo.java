/*
 * An engineer's shared document: its name, description, category, industries, main platform, last
 * update time, author and uploaded file, plus a view count. Every field has a getter only. The
 * update time is kept as text, so any formatting such as StringUtils.friendly_ymd is left to the
 * display code.
 */
package cn.com.lanveto.vo.engineerDocVo;

import cn.com.lanveto.vo.EntityVo;

/**
 * 工程师资料文档
 */
public class EngineerDocVo extends EntityVo {

    private String dname;//文档名称
    private String description;//描述
    private String categoryname;//分类
    private String industryname;//行业，以;分隔
    private String masterpla;//主要平台
    private String updatetime;//更新时间
    private String engineerName;//工程师姓名
    private String engineerid;//工程师ID
    private String uploadfilepath;//文件地址
    private String uploadfilename;//文件名
    private Integer browsenumber;//浏览次数

    public String getDname() {
        return dname;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getIndustryname() {
        return industryname;
    }

    public String getMasterpla() {
        return masterpla;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerid() {
        return engineerid;
    }

    public String getUploadfilepath() {
        return uploadfilepath;
    }

    public String getUploadfilename() {
        return uploadfilename;
    }

    /**
     * Returns the boxed count, which is null when it was never set; unboxing it into an int then
     * throws NullPointerException.
     */
    public Integer getBrowsenumber() {
        return browsenumber;
    }
}
