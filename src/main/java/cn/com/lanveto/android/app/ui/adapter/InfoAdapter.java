package cn.com.lanveto.android.app.ui.adapter;

import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.cms.ArticleVo;

/**
 * ListView数据适配器
 * 
 */
public class InfoAdapter extends ListBaseAdapter<ArticleVo> {
}
