/*
 * Robolectric tests that drive the engineer, document, engineer-map, rules, browser, quest,
 * test-page and spinner-demo screens through their views, then use two library pieces directly.
 * Most tests open a page with openPage and a page number, act on views by id, and then check the
 * shown texts, toasts, dialogs, started activities or the records StandInServer holds. The two
 * private helpers each pair an interaction with settle, so the assertions that follow see its
 * result. The map test sets a system property before its page opens and clears it in finally, so
 * the property cannot leak into later tests.
 */
package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.android.pushservice.a.a.a;
import com.baidu.android.pushservice.a.a.e;
import com.baidu.mapapi.map.MapView;
import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.Spring;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.activity.SpinerWindowDemoActivity;
import cn.com.lanveto.android.app.ui.widget.togglebutton.rebound.SteppingLooper;
import standin.StandInServer;

/** Engineers, documents, the engineer map, rules, browser, quests/test/spinner pages, and the library pieces. */
public class EngineersJobsTest extends AppTestCase {

    /**
     * Selects the spinner position with animate set to true, then settles so the filtered list is
     * in place before the caller reads the texts.
     */
    private static void pick(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position, true);
        settle();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // The row view is built from the adapter rather than taken from the list's children, so
        // the click does not depend on the row being laid out. The position is passed as both the
        // position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** The fee filter narrows the list; the detail sends a guest to log in, then books; the engineer hears of it. */
    @Test
    public void engineersFilterDetailAndAppointment() {
        // Page 18 first opens unfiltered, so the first check finds a name that the fee filter
        // later removes.
        SimpleBackActivity list = openPage(18, null);
        assertTrue(texts(list).contains("王强"));
        // Position 3 of the fee spinner keeps one engineer and drops the other, and both
        // assertions after it depend on that.
        pick(list, R.id.sp_fee, 3);
        assertTrue(texts(list).contains("李娜"));
        assertFalse(texts(list).contains("王强"));
        clickRow(list, R.id.listview, 0);
        Activity detail = next(list);
        assertTrue(texts(detail), texts(detail).contains("五星工程师"));
        assertTrue(texts(detail).contains("会议室音视频系统设计指南"));
        // The first press is made as a guest. The only check is that the next started activity's
        // class name ends with LoginActivity.
        click(detail, R.id.btn_appointment);
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginActivity"));
        // After login, the same button opens the booking dialog instead of the login screen.
        login();
        click(detail, R.id.btn_appointment);
        // The latest dialog is the booking dialog just opened. The text typed into its info field
        // must later appear in the news content.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_info_str)).setText("会议室调试");
        dialog.findViewById(R.id.btn_positive).performClick();
        settle();
        // The counter is read after the confirm click and a settle, so the booking's answer has
        // reached the detail view.
        assertEquals("10", ((TextView) detail.findViewById(R.id.tv_engineer_appointment)).getText().toString());
        // The booking must leave a news record for u2 of type engineerAbout whose content includes
        // the typed text. String.valueOf turns a missing content into the text "null" instead of
        // throwing.
        assertTrue(StandInServer.records("news").stream().anyMatch(n -> "u2".equals(n.get("receiveId"))
                && "engineerAbout".equals(n.get("type")) && String.valueOf(n.get("content")).contains("会议室调试")));
    }

    /** The category filter narrows the documents; the detail shows one and leads to its engineer. */
    @Test
    public void documentsFilterAndDetail() {
        SimpleBackActivity list = openPage(17, null);
        assertTrue(texts(list).contains("会议室音视频系统设计指南"));
        // Position 3 of the category spinner swaps which document titles are visible. Row 0 of the
        // filtered list is the document whose detail is checked next.
        pick(list, R.id.sp_category, 3);
        assertTrue(texts(list).contains("网络摄像机安装规范"));
        assertFalse(texts(list).contains("会议室音视频系统设计指南"));
        clickRow(list, R.id.listview, 0);
        Activity detail = next(list);
        String shown = texts(detail);
        // The detail must show the title, the tags joined by a space, and a number. The whole text
        // is the failure message.
        assertTrue(shown, shown.contains("监控系统存储容量计算") && shown.contains("交通 公安") && shown.contains("35"));
        // Tapping the engineer block opens a further activity, checked by the engineer name it
        // shows.
        click(detail, R.id.lo_engineer);
        assertTrue(texts(next(detail)).contains("李娜"));
    }

    /** The map page takes the fix that the location device reports; the locate button cycles the mode. */
    @Test
    public void engineerMapShowsTheFix() {
        // The property is set before openPage so that the page reads it while starting. The two
        // asserts below show that the first number becomes the latitude and the second the
        // longitude.
        System.setProperty("baidu.location", "31.23,121.47");
        try {
            SimpleBackActivity page = openPage(55, null);
            assertTrue(page.findViewById(R.id.bd_mapview) instanceof MapView);
            // The map fragment's latitude and longitude fields are read by reflection and compared
            // as doubles within 1e-9.
            Fragment map = page.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(31.23, ReflectionHelpers.<Double>getField(map, "latitude"), 1e-9);
            assertEquals(121.47, ReflectionHelpers.<Double>getField(map, "longitude"), 1e-9);
            // One press on the locate button must change the button's label to the follow-mode
            // text.
            click(page, R.id.locate_btn);
            assertEquals("跟随", ((TextView) page.findViewById(R.id.locate_btn)).getText().toString());
        } finally {
            // Runs in finally, so the property is cleared even when an assertion fails.
            System.clearProperty("baidu.location");
        }
    }

    /** The rules page lists the channels of its tab; a channel shows its HTML content. */
    @Test
    public void rulesShowChannelContent() {
        SimpleBackActivity rules = openPage(5, null);
        assertTrue(texts(rules), texts(rules).contains("交易规则") && texts(rules).contains("售后服务规则"));
        // Row 1 is the second channel. Its activity must show that title and pass HTML to
        // loadDataWithBaseURL, and the loaded data is searched for a phrase from the content.
        clickRow(rules, R.id.listview, 1);
        Activity channel = next(rules);
        assertTrue(texts(channel).contains("售后服务规则"));
        WebView web = (WebView) channel.findViewById(R.id.wv_channel_content);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("签收后7日内"));
    }

    /** The browser page shows the web site. */
    @Test
    public void browserShowsTheWebSite() {
        WebView web = (WebView) openPage(999, null).findViewById(R.id.webview);
        // Only the last URL loaded into the WebView of page 999 is compared.
        assertEquals("http://www.shop.example/", shadowOf(web).getLastLoadedUrl());
    }

    /** The quests page opens; the test page tells where it is touched and how far it is pulled; the spinner demo picks an item. */
    @Test
    public void questTestAndSpinnerPages() {
        // Only the title of page 4 is checked.
        assertEquals("任务", openPage(4, null).getTitle().toString());
        SimpleBackActivity test = openPage(777, null);
        long now = SystemClock.uptimeMillis();
        // After ACTION_DOWN at y=42 the toast is the raw y, "42.0". After ACTION_MOVE to y=192 it
        // is the distance from the down point, 192 − 42 = 150.0.
        test.findViewById(R.id.lo_whole).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 42f, 0));
        assertEquals("42.0", ShadowToast.getTextOfLatestToast());
        test.findViewById(R.id.lo_whole).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5f, 192f, 0));
        assertEquals("150.0", ShadowToast.getTextOfLatestToast());
        // The demo is built outside SimpleBackActivity; setup takes it through create, start and
        // resume before any view is clicked.
        SpinerWindowDemoActivity demo = Robolectric.buildActivity(SpinerWindowDemoActivity.class).setup().get();
        demo.findViewById(R.id.ll_lowwarn).performClick();
        // The popup is taken from the application's shadow as the latest popup window shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.listview);
        // Clicks position 2 with a null view. The demo must then copy that item into tv_value and
        // dismiss the popup.
        rows.performItemClick(null, 2, 2);
        assertEquals("现场施工", ((TextView) demo.findViewById(R.id.tv_value)).getText().toString());
        assertFalse(popup.isShowing());
    }

    /** The push SDK's loader fetches a bitmap once, then answers it from its cache; an unloadable URI stays null. */
    @Test
    public void pushBitmapLoaderCaches() throws Exception {
        // A real 4x4 PNG is written into the cache dir for the first URI. The second URI uses ftp,
        // and its slot in the answer must be null.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri[] uris = {Uri.fromFile(png), Uri.parse("ftp://example/x.png")};
        // A one-element array holds the answer because the lambda can only capture effectively
        // final locals. The latch lets the test wait up to 10 seconds for the callback.
        Bitmap[][] got = new Bitmap[1][];
        CountDownLatch done = new CountDownLatch(1);
        e.a().a(RuntimeEnvironment.getApplication(), (a.a_2) bitmaps -> {
            got[0] = bitmaps;
            done.countDown();
        }, uris);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(got[0][0] != null);
        assertNull(got[0][1]);
        // The file is deleted and the holder cleared before the second call. A non-null first
        // bitmap can then only come from what the first call kept, and it is checked straight
        // after the call without waiting.
        png.delete();
        got[0] = null;
        e.a().a(RuntimeEnvironment.getApplication(), (a.a_2) bitmaps -> got[0] = bitmaps, uris);
        assertTrue(got[0] != null && got[0][0] != null);
    }

    /** The stepping looper moves a spring to its end value step by step until the system is idle. */
    @Test
    public void steppingLooperRunsASpring() {
        // The looper is driven by hand, so the spring system only advances when step is called.
        SteppingLooper looper = new SteppingLooper();
        Spring spring = new BaseSpringSystem(looper).createSpring();
        spring.setEndValue(1);
        int steps = 0;
        // The loop stops when step returns true. The 1000 cap stops a spring that never settles
        // from looping forever, and needing more than one step shows the value moved gradually.
        while (!looper.step(16) && steps < 1000) {
            steps++;
        }
        assertTrue(steps > 1 && steps < 1000);
        // The spring must end within 1e-3 of the end value 1 set above.
        assertEquals(1, spring.getCurrentValue(), 1e-3);
    }
}
