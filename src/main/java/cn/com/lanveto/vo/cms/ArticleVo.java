package cn.com.lanveto.vo.cms;

import cn.com.lanveto.vo.EntityVo;

/**
 * 文章
 */
public class ArticleVo extends EntityVo {

}
