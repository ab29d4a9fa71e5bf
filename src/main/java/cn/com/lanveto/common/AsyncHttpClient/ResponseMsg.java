/*
 * Generic envelope for server replies: a status flag, a message, a typed data payload, and
 * optional notice, paging and query-parameter objects. UpdateManager fills it with Gson through a
 * TypeToken, so data takes its declared type.
 */
package cn.com.lanveto.common.AsyncHttpClient;

import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.NoticeVo;
import cn.com.lanveto.vo.QryParamVo;

import java.io.Serializable;

/**
 * 请求回复数据格式
 */
public class ResponseMsg<T> implements Serializable{

	/*
	 * flag标志消息的代码值，0:失败，1：成功,2:没有数据
	 */
	public static final int FLAG_CODE_ERROR = 0;
	public static final int FLAG_CODE_SUCCESS = 1;
	public static final int FLAG_NO_DATA = 2;
	private static final String[] FLAG_MESSAGE = {"error","success"};
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults describe a failed reply with no data, so fields absent from the JSON leave flag 0,
	 * an empty message and null data.
	 */
	private int flag = 0;
	private String msg = "";
	private T data = null;
	private NoticeVo noticeVo;
	private Page page;
	private QryParamVo qryParamVo;

	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	public String getFlagMsg(){
		// The flag indexes the text table directly: 0 gives error, 1 gives success.
		return FLAG_MESSAGE[flag];
	}
	public static String getFlagMsg(int flagCode){
		return FLAG_MESSAGE[flagCode];
	}
	public NoticeVo getNoticeVo() {
		return noticeVo;
	}
	public void setNoticeVo(NoticeVo noticeVo) {
		this.noticeVo = noticeVo;
	}
	public Page getPage() {
		return page;
	}
	public void setPage(Page page) {
		this.page = page;
	}
	public QryParamVo getQryParamVo() {
		return qryParamVo;
	}
	public void setQryParamVo(QryParamVo qryParamVo) {
		this.qryParamVo = qryParamVo;
	}
	
	
}
