/*
 * Drives the app's home, catalogue, product detail and search screens under Robolectric against
 * the records that StandInServer holds. Each test opens a screen through the AppTestCase helpers,
 * acts on its views, lets the main looper settle, and then checks view texts, the intents the
 * screen started, or the server's records. Page numbers go in through openPage and come back out
 * of started intents through page(). The private helpers at the end cast found views to ListView
 * or TextView, so they need those ids to exist with those types.
 */
package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.lanveto.android.app.ui.activity.MainActivity;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.fragment.ProductFragment;
import cn.com.lanveto.android.app.ui.widget.PullDownView;
import standin.StandInServer;

/**
 * Home, catalogue, product detail and search.
 */
@Config(qualifiers = "h1600dp")
public class CatalogJobsTest extends AppTestCase {

    /** Counters, each deal twice in the ticker, engineers, documents, 8 products then the next page, quick add to cart. */
    @Test
    public void home() {
        // Logging in first means the home screen loads the user's cart, so the badge reads 3. That
        // matches the three seeded cart records that detailWithMatrixParts also counts on.
        login();
        MainActivity main = start(MainActivity.class, null);
        String texts = texts(main);
        assertTrue(texts, texts.contains("成交额") && texts.contains("李娜") && texts.contains("会议室音视频系统设计指南"));
        // Counts the quote items whose state is "yes". The ticker is expected to hold two views
        // for each, so 2 such records need 4 children.
        long deals = StandInServer.records("quoteItems").stream().filter(q -> "yes".equals(q.get("state"))).count();
        assertEquals(2 * deals, ((ViewFlipper) main.findViewById(R.id.flipper)).getChildCount());
        ViewGroup flow = (ViewGroup) main.findViewById(R.id.id_flowlayout);
        // The first page of the product flow holds 8 tiles.
        assertEquals(8, flow.getChildCount());
        ScrollView scroll = (ScrollView) main.findViewById(R.id.observ_scrollview);
        // Scrolling by the content's full height reaches the bottom, which loads the next page.
        // Settling lets that request finish, giving 9 tiles and the end-of-list text.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        assertEquals(9, flow.getChildCount());
        assertEquals("已无更多", text(main, R.id.text));
        assertEquals("3", text(main, R.id.tv_shoppingcart_num));
        // The quick add on the first tile posts one cart line, which raises the badge from 3 to 4.
        flow.getChildAt(0).findViewById(R.id.img_add_shopcart).performClick();
        settle();
        assertEquals("4", text(main, R.id.tv_shoppingcart_num));
        click(main, R.id.ly_home_option_product);
        // Page 57 is the all-categories page that allCategories opens directly.
        assertEquals(57, page(shadowOf(main).getNextStartedActivity()));
    }

    /** The catalogue down to the products of a category, back steps up; the recommend tab; the same after a rotation. */
    @Test
    public void products() {
        // Page 11 is the catalogue drill-down. Each itemClick settles, so the next level's list is
        // filled before it is read.
        Activity a = openPage(11, null);
        assertTrue(texts(list(a, R.id.lv_catalog0)).contains("音视频系统"));
        itemClick(list(a, R.id.lv_catalog0), 0);
        assertTrue(texts(list(a, R.id.lv_catalog1)).contains("扩声设备"));
        itemClick(list(a, R.id.lv_catalog1), 0);
        itemClick(list(a, R.id.lv_catalog2), 1);
        String products = texts(list(a, R.id.lv_product));
        assertTrue(products, products.contains("爱普生 CB-X50") && products.contains("电联(400-000-0000)"));
        assertFalse(products.contains("海康威视 DS-D2055NL"));
        // Back from the product level must step up one level rather than finish. The product list
        // is then empty apart from its footer text, which the replace strips.
        a.onBackPressed();
        settle();
        assertFalse(a.isFinishing());
        assertEquals("", texts(list(a, R.id.lv_product)).replace("已加载全部\n", ""));
        String recommend = texts(list(a, R.id.listview));
        assertTrue(recommend, recommend.contains("海康威视 DS-D2055NL") && !recommend.contains("索尼"));
        // A separate MainActivity is built for the rotation check. recreate() rebuilds it, and the
        // restored product fragment, found by its class-name tag, must come back hidden until its
        // tab is tapped again.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(c.get(), R.id.tab_product);
        c.recreate();
        settle();
        MainActivity main = c.get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ProductFragment.class.getName()).isHidden());
        click(main, R.id.tab_product);
        itemClick(list(main, R.id.lv_catalog0), 0);
        // After the rotation, back from one level down must still step up rather than finish the
        // activity.
        main.onBackPressed();
        settle();
        assertFalse(main.isFinishing());
    }

    /** Categories with product tiles; the bar opens the sub-categories page with the category id. */
    @Test
    public void showcase() {
        // Page 21 is the showcase. The category bar of the first row opens page 25 with the id
        // "c1", the same input that subCategories uses.
        Activity a = openPage(21, null);
        String texts = texts(a);
        assertTrue(texts, texts.contains("安防监控系统") && texts.contains("海康威视 DS-D2055NL"));
        list(a, R.id.listview).getChildAt(0).findViewById(R.id.lv_fenlei_text).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(25, page(next));
        assertEquals("c1", next.getStringExtra("equipattributes_id"));
    }

    /** Root categories on the left; a pick shows its sub-categories with products on the right. */
    @Test
    public void allCategories() {
        // Page 57. pane() reaches the ListView inside each side container.
        Activity a = openPage(57, null);
        ListView left = pane(a, R.id.fl_left);
        assertTrue(texts(left).contains("安防"));
        // Position 1 picks the second root, so the right pane must show its sub-categories and
        // products but none of the first root's.
        itemClick(left, 1);
        String right = texts(pane(a, R.id.fl_right));
        assertTrue(right, right.contains("存储设备") && right.contains("大华 DH-NVR4832") && !right.contains("扩声设备"));
        pane(a, R.id.fl_right).getChildAt(0).findViewById(R.id.lv_fenlei_text).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(26, page(next));
        assertEquals("0201", next.getStringExtra("producttype_value"));
    }

    /** The given category's children on the left; a pick shows the next level on the right. */
    @Test
    public void subCategories() {
        // Page 25 takes the parent category through equipattributes_id. "c1" is the value the
        // showcase bar passes.
        Bundle extras = new Bundle();
        extras.putString("equipattributes_id", "c1");
        Activity a = openPage(25, extras);
        String left = texts(pane(a, R.id.fl_left));
        assertTrue(left, left.contains("显示") && left.contains("扩声") && !left.contains("安防"));
        itemClick(pane(a, R.id.fl_left), 1);
        String right = texts(pane(a, R.id.fl_right));
        assertTrue(right, right.contains("功放") && right.contains("JBL Control 25") && !right.contains("投影机"));
    }

    /** The products of a category code; a row opens its detail. */
    @Test
    public void categoryProducts() {
        // Page 26 takes a category code. Its rows open page 14 with a productinfoIdStr of the same
        // "p" form that openDetail passes.
        Bundle extras = new Bundle();
        extras.putString("producttype_value", "0102");
        Activity a = openPage(26, extras);
        String texts = texts(a);
        assertTrue(texts, texts.contains("BOSE ES1") && texts.contains("博世 LB1-UW12") && !texts.contains("爱普生"));
        itemClick(list(a, R.id.listview), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(14, page(next));
        assertTrue(next.getStringExtra("productinfoIdStr").startsWith("p"));
    }

    /** Attributes are asked for first, a quantity below the least is refused, then the chosen row goes to the cart. */
    @Test
    public void detailWithAttributes() {
        login();
        Activity a = openDetail("p1");
        assertTrue(texts(a).contains("海康威视 DS-D2055NL 液晶拼接屏"));
        // Buying before attributes are chosen shows a toast and opens the attribute dialog, which
        // getLatestDialog picks up.
        click(a, R.id.btn_purchase);
        assertEquals("您尚未选择商品属性", ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.lv_attr_one)).getChildAt(0).performClick();
        ((ViewGroup) d.findViewById(R.id.lv_attr_two)).getChildAt(1).performClick();
        ((TextView) d.findViewById(R.id.et_purchase_num)).setText("0");
        // A quantity of 0 is refused with a toast, and the dialog stays open for another try.
        d.findViewById(R.id.btn_positive).performClick();
        assertEquals("该商品最少购买1件", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((TextView) d.findViewById(R.id.et_purchase_num)).setText("2");
        // With 2 the dialog submits. Settling waits for the cart request; the newest record then
        // holds p1, an attrIds string containing v4, and the badge goes from 3 to 4.
        d.findViewById(R.id.btn_positive).performClick();
        settle();
        Map<String, Object> line = lastCartLine();
        assertEquals("p1", line.get("equid"));
        assertTrue(String.valueOf(line.get("attrIds")), String.valueOf(line.get("attrIds")).contains("v4"));
        assertEquals("4", text(a, R.id.tv_shoppingcart_num));
    }

    /** A matrix product's parts show brand and model; it goes to the cart with the parts ticked in the dialog. */
    @Test
    public void detailWithMatrixParts() {
        // p7 is a matrix product. The first row of its parts list is a group with its own
        // lv_product list, and clicking position 1 ticks that part.
        login();
        Activity a = openDetail("p7");
        click(a, R.id.btn_purchase);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup group = (ViewGroup) ((ListView) d.findViewById(R.id.lv_combined_matrix_parts)).getChildAt(0);
        assertTrue(texts(group), texts(group).contains("JBL Control 25") && texts(group).contains("博世 LB1-UW12"));
        ((ViewGroup) group.findViewById(R.id.lv_product)).getChildAt(1).performClick();
        // Confirming appends two records after the three seeded lines: the product at index 3,
        // then the ticked part p4 at index 4.
        d.findViewById(R.id.btn_positive).performClick();
        settle();
        List<Map<String, Object>> carts = StandInServer.records("carts");
        assertEquals(5, carts.size());
        assertEquals("p7", carts.get(3).get("equid"));
        assertEquals("p4", carts.get(4).get("equid"));
    }

    /** Quantity (an emptied field counts from 0, the least buy number is kept), add to cart, buy now opens the order confirm page, call. */
    @Test
    public void detailQuantityBuyNowAndCall() {
        login();
        Activity a = openDetail("p5");
        // layout_purchase opens the same quantity dialog as the purchase button.
        click(a, R.id.layout_purchase);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_purchase_num)).setText("");
        // Plus on an emptied field counts from 0, giving 1.
        d.findViewById(R.id.btn_producnt_num_plus).performClick();
        assertEquals("1", ((TextView) d.findViewById(R.id.et_purchase_num)).getText().toString());
        ((TextView) d.findViewById(R.id.et_purchase_num)).setText("1");
        // 1 is now refused because p5's least buy number is 2.
        d.findViewById(R.id.btn_positive).performClick();
        assertEquals("该商品最少购买2件", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.et_purchase_num)).setText("3");
        // The record's num is read as a Number and compared as a double, so both 3 and 3.0 pass.
        d.findViewById(R.id.btn_positive).performClick();
        settle();
        assertEquals(3.0, ((Number) lastCartLine().get("num")).doubleValue(), 0);
        // Buy now opens page 38 with type "direct" rather than adding to the cart. lo_client
        // starts an ACTION_CALL intent.
        click(a, R.id.btn_purchase_direct);
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(38, page(confirm));
        assertEquals("direct", confirm.getStringExtra("type"));
        click(a, R.id.lo_client);
        assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());
    }

    /** A search lists its hits and opens a detail; a search with no hits shows none. */
    @Test
    public void search() {
        // SearchActivity is started directly, and its results sit in the ListView that
        // PullDownView wraps.
        SearchActivity s = start(SearchActivity.class, null);
        ListView lv = ((PullDownView) s.findViewById(R.id.pull_down_view)).getListView();
        ((SearchView) s.findViewById(R.id.search)).setQuery("海康威视", true);
        // Submitting the query searches asynchronously, so waitFor loops until the adapter has
        // rows. The brand query must yield exactly 3 hits.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        assertTrue(texts(lv).contains("海康威视 DS-2CD3T46"));
        assertEquals(3, lv.getAdapter().getCount());
        itemClick(lv, 0);
        assertEquals(14, page(shadowOf(s).getNextStartedActivity()));
        ((SearchView) s.findViewById(R.id.search)).setQuery("没有的商品", true);
        // A search with no hits gives no condition to wait on, so sleepFor keeps the looper
        // running for 4 s before checking that the adapter is empty.
        sleepFor(4000);
        assertEquals(0, lv.getAdapter().getCount());
    }

    /** The search page lists the hits of its keyword. */
    @Test
    public void searchPage() {
        // Page 10 searches its keyword. Prices show with the ￥ sign and one decimal, as in
        // "￥5299.0".
        Bundle extras = new Bundle();
        extras.putString("keyword", "投影");
        String texts = texts(openPage(10, extras));
        assertTrue(texts, texts.contains("￥5299.0") && texts.contains("￥6200.0") && !texts.contains("功放"));
    }

    /**
     * Opens page 14, the product detail, for the given product id.
     */
    private static Activity openDetail(String id) {
        Bundle extras = new Bundle();
        extras.putString("productinfoIdStr", id);
        return openPage(14, extras);
    }

    /**
     * Cart adds append, so the last record is the newest line. Throws when the list is empty.
     */
    private static Map<String, Object> lastCartLine() {
        List<Map<String, Object>> carts = StandInServer.records("carts");
        return carts.get(carts.size() - 1);
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /**
     * The side containers each hold a ListView with the id listview, which this reaches.
     */
    private static ListView pane(Activity a, int id) {
        return (ListView) a.findViewById(id).findViewById(R.id.listview);
    }

    /**
     * getChildAt counts only the laid-out rows, so positions line up with adapter positions only
     * while the list is unscrolled. Settling lets the click's requests finish.
     */
    private static void itemClick(ListView lv, int position) {
        lv.performItemClick(lv.getChildAt(position), position, 0);
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 when the intent carries no page number.
     */
    private static int page(Intent intent) {
        return intent.getIntExtra("BUNDLE_KEY_PAGE", 0);
    }

    /**
     * Each settle returns after three quiet rounds or 20 s, so the total wait can exceed millis.
     */
    private static void sleepFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }
}
