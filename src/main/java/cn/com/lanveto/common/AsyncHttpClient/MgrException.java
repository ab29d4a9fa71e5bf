/*
 * Checked exception that carries a numeric code. It is built either from a cause, whose message it
 * copies, or from the code alone, which must be 0 or 1 to index its message table.
 */
package cn.com.lanveto.common.AsyncHttpClient;

/**
 * Mgr接口调用及执行异常
 */
public class MgrException extends Throwable {

	private static final long serialVersionUID = 1L;
	public static final int CODE_ERROR = 0;
	public static final int CODE_SUCCEED = 1;
	private static final String[] MESSAGE_STRINGS = {"执行错误","执行成功"};
	private int code;
	/**
	 * 根据异常类，创建出调用及执行Exception
	 */
	public MgrException(int code,Throwable cause){
		super(cause.getMessage(),cause);
		this.code = code;
	}
	
	/**
	 * 创建异常
	 * @param code code错误编码
	 */
	public MgrException(int code){
		super(MESSAGE_STRINGS[code]);
		this.code = code;
	}
	
	/**
	 * 异常编号
	 */
	public int getCode(){
		return code;
	}
}
