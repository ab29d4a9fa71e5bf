package cn.com.lanveto.vo;

import java.io.Serializable;

/**
 * value object基类
 */
@SuppressWarnings("serial")
public abstract class BaseVo implements Serializable {
	
}
