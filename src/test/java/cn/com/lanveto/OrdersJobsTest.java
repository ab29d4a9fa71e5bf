package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import com.alipay.sdk.pay.demo.PayDemoActivity;
import standin.StandInServer;

/**
 * Cart, orders and payment, addresses, regions, logistics, group buys, order inquiries.
 */
@Config(qualifiers = "h1600dp")
public class OrdersJobsTest extends AppTestCase {

    @After
    public void unpaid() {
        PayDemoActivity.sPaid = false;
    }

    /** J21: the cart lists the lines; +, a quantity below the least buy number refused, delete; check out. */
    @Test
    public void cart() {
        login();
        Activity cart = openPage(15, null);
        assertTrue(texts(cart).contains("合计: ¥ 14859.0"));
        row(cart.getWindow().getDecorView(), R.id.lv_shoppingcart, 0, R.id.btn_producnt_num_plus);
        assertEquals(2, intOf(record("carts", "sc1"), "num"));
        row(cart.getWindow().getDecorView(), R.id.lv_shoppingcart, 2, R.id.btn_producnt_num_minus);
        assertEquals("选购数目不能少于2", ShadowToast.getTextOfLatestToast());
        row(cart.getWindow().getDecorView(), R.id.lv_shoppingcart, 1, R.id.btn_shopcart_remove);
        assertEquals(2, mine("carts", "userid").size());
        assertTrue(texts(cart).contains("合计: ¥ 11358.0"));
        click(cart, R.id.btn_close_account);
        assertEquals(2, StringUtils.countMatches(texts(next(cart)), "购买数目:2"));
    }

    /** J22: the checked lines are ordered with the default address; the payment stand-in answers unpaid. */
    @Test
    public void orderConfirmAndPay() {
        login();
        Activity cart = openPage(15, null);
        click(cart, R.id.btn_close_account);
        Activity confirm = next(cart);
        assertTrue(texts(confirm).contains("合计: ¥ 14859.0"));
        click(confirm, R.id.btn_order_submit);
        Map<String, Object> order = mine("orders", "userId").get(4);
        assertEquals("wait_payment", order.get("orderType"));
        assertEquals(14859, intOf(order, "totalPrice"));
        assertEquals(0, mine("carts", "userid").size());
        assertEquals(Activity.RESULT_CANCELED, pay(confirm));
        assertFalse(confirm.isFinishing());
    }

    private static void row(View root, int list, int position, int id) {
        ListView lv = (ListView) root.findViewById(list);
        lv.getChildAt(position - lv.getFirstVisiblePosition()).findViewById(id).performClick();
        settle();
    }

    /** Builds the payment page the activity started for a result and hands its answer back. */
    private static int pay(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        PayDemoActivity pay = Robolectric.buildActivity(PayDemoActivity.class, request.intent).setup().get();
        shadowOf(from).receiveResult(request.intent, shadowOf(pay).getResultCode(), null);
        settle();
        return shadowOf(pay).getResultCode();
    }

    private static Map<String, Object> record(String table, String id) {
        return StandInServer.records(table).stream().filter(m -> id.equals(m.get("id"))).findFirst().orElse(null);
    }

    private static List<Map<String, Object>> mine(String table, String userKey) {
        return StandInServer.records(table).stream().filter(m -> "u1".equals(m.get(userKey))).collect(Collectors.toList());
    }

    private static int intOf(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).intValue();
    }
}
