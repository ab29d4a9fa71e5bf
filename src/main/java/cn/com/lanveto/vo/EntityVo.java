package cn.com.lanveto.vo;

/**
 * 实体 value object 基类
 */
public class EntityVo extends BaseVo {

	private String id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
