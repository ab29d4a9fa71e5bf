/*
 * Read-only paging state: both values have getters and no setters, and the class is Serializable.
 */
package cn.com.lanveto.common.persistence;

import java.io.Serializable;

/**
 * 分页信息：当前页（从1开始）与总页数
 */
public class Page implements Serializable {

	private int page;//当前页
	private int pageCount;//总页数

	public int getPage() {
		return page;
	}

	public int getPageCount() {
		return pageCount;
	}
}
