/*
 * Tests shared list and activity behaviour by driving real pages. One test checks that a list
 * adapter appends page two when scrolled to its end and makes no request once all rows are loaded.
 * Another checks that the EmptyLayout error state retries into the empty state, and a third that
 * SimpleBackActivity passes back presses to the page in its container. The private scrollToEnd
 * helper selects the last row and then calls the container fragment's onScrollStateChanged with
 * SCROLL_STATE_IDLE itself, so loading the next page does not depend on a real scroll gesture.
 */
package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.loopj.android.http.BlackholeHttpResponseHandler;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.common.AsyncHttpClient.ApiHttpClient;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SysUserAddressVo;

/**
 * The rules the framework rests on: list paging, the list's empty and error states, and
 * SimpleBackActivity handing back presses to its page.
 */
public class FrameworkTest extends AppTestCase {

    @Test
    public void listAppendsPageTwoAndStopsAtTheLastPage() {
        login();
        // u1 has 2 addresses; 20 more make 22, two pages of 20.
        for (int i = 0; i < 20; i++) {
            SysUserAddressVo address = new SysUserAddressVo();
            address.setContact_person("联系人" + i);
            address.setPhone_number("1380000" + (1000 + i));
            address.setAddress("测试路" + i + "号");
            // Each address is sent through LanvetoApi.modifyAddress with a handler that discards
            // the answer. A settle follows every call so that the addresses exist before page 49
            // opens.
            LanvetoApi.modifyAddress(new Gson().toJson(address), new BlackholeHttpResponseHandler());
            settle();
        }
        SimpleBackActivity page = openPage(49, null);
        ListView list = (ListView) page.findViewById(R.id.listview);
        ListBaseAdapter<?> adapter = (ListBaseAdapter<?>) list.getAdapter();
        // The first load holds exactly 20 rows, one page.
        assertEquals(20, adapter.getData().size());
        Object first = adapter.getItem(0);

        scrollToEnd(page, list);
        assertEquals(22, adapter.getData().size());
        // Compared by identity: page two is appended to the same data, so row 0 stays the very
        // same object.
        assertTrue(first == adapter.getItem(0));

        // The client thread pool's task count is read before a second scroll to the end. An
        // unchanged count afterwards shows that no further request was made once all 22 rows were
        // loaded.
        long requests = ((ThreadPoolExecutor) ApiHttpClient.getHttpClient().getThreadPool()).getTaskCount();
        scrollToEnd(page, list);
        assertEquals(requests, ((ThreadPoolExecutor) ApiHttpClient.getHttpClient().getThreadPool()).getTaskCount());
        assertEquals(22, adapter.getData().size());
        assertTrue(texts(list).contains("已加载全部"));
    }

    @Test
    public void listShowsErrorThenRetriesToNoData() {
        // My quotes (page 31) before logging in: the server refuses, the list shows the error.
        SimpleBackActivity page = openPage(31, null);
        EmptyLayout empty = (EmptyLayout) page.findViewById(R.id.error_layout);
        // Page 31 is opened before login, so the first load fails and the layout stays in
        // NETWORK_ERROR.
        assertEquals(EmptyLayout.NETWORK_ERROR, empty.getErrorState());
        assertTrue(texts(page).contains("网络错误，点击重新加载"));

        // u1 has quoted nothing: a click retries and the list shows that it is empty.
        login();
        // Tapping the error layout retries. Now logged in, the answer is an empty list, so the
        // state becomes NODATA.
        click(page, R.id.error_layout);
        assertEquals(EmptyLayout.NODATA, empty.getErrorState());
        assertTrue(texts(page).contains("暂无数据"));
    }

    @Test
    public void backGoesToThePageFirst() {
        SimpleBackActivity page = openPage(16, null);
        ListView provinces = (ListView) page.findViewById(R.id.lv_catalog0);
        // Picking row 1 in the first list moves the ScrollLayout to screen 1.
        provinces.performItemClick(null, 1, 1);
        settle();
        ScrollLayout screens = (ScrollLayout) page.findViewById(R.id.scroll_layout);
        assertEquals(1, screens.getmCurScreen());

        // The first back press is handled by the page, which returns to screen 0 without
        // finishing. Only the second press finishes the activity.
        page.onBackPressed();
        assertEquals(0, screens.getmCurScreen());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    private static void scrollToEnd(SimpleBackActivity page, ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        // The container fragment is cast to OnScrollListener, so this helper works only for pages
        // whose fragment implements it.
        AbsListView.OnScrollListener fragment = (AbsListView.OnScrollListener)
                page.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }
}
