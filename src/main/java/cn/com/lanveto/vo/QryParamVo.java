/*
 * Base class for list queries. Subclasses add filters, and every query is paged by default,
 * starting at page 1, with a page size of 0 until it is set.
 */
package cn.com.lanveto.vo;

/**
 * 查询参数基类：默认分页，从第1页开始
 */
public class QryParamVo extends BaseVo {

	private boolean paging = true;//是否分页
	private int page = 1;//当前页
	private int pageSize;//每页条数

	public boolean isPaging() {
		return paging;
	}

	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
