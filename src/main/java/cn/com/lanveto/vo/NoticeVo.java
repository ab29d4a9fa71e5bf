package cn.com.lanveto.vo;

/**
 * 通知
 */
public class NoticeVo extends BaseVo {

}
