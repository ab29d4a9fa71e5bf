/*
 * Robolectric tests for the cart, order confirmation and payment, my orders, logistics, addresses,
 * region choice, group buys, order inquiries and offline payment, on a 1600dp-tall screen so that
 * the rows reached through getChildAt are laid out. Tests log in where needed, open pages by
 * number, click buttons inside list rows through row, and check StandInServer records through
 * record and mine, which filter by id or by user id u1. Payment goes through pay, which builds
 * PayDemoActivity from the intent the page started for a result and hands its result code back.
 * The static sPaid flag it reads is reset after every test.
 */
package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
        // Runs after every test, passed or failed, so the paid answer set in
        // paidOrderLeavesThePaymentTab does not carry over into another test.
        PayDemoActivity.sPaid = false;
    }

    /** The cart lists the lines; +, a quantity below the least buy number refused, delete; check out. */
    @Test
    public void cart() {
        login();
        Activity cart = openPage(15, null);
        // The total starts at 14859.0 for u1's cart lines as StandInServer holds them.
        assertTrue(texts(cart).contains("合计: ¥ 14859.0"));
        // The plus on row 0 is saved at once, so the carts record sc1 reads num 2 afterwards.
        row(cart.getWindow().getDecorView(), R.id.lv_shoppingcart, 0, R.id.btn_producnt_num_plus);
        assertEquals(2, intOf(record("carts", "sc1"), "num"));
        // Row 2 already sits at its least buy number of 2, so minus is refused with a toast.
        row(cart.getWindow().getDecorView(), R.id.lv_shoppingcart, 2, R.id.btn_producnt_num_minus);
        assertEquals("选购数目不能少于2", ShadowToast.getTextOfLatestToast());
        // Removing row 1 leaves two cart records for u1 and drops the total from 14859.0 to
        // 11358.0, so the removed line was worth 3501.0.
        row(cart.getWindow().getDecorView(), R.id.lv_shoppingcart, 1, R.id.btn_shopcart_remove);
        assertEquals(2, mine("carts", "userid").size());
        assertTrue(texts(cart).contains("合计: ¥ 11358.0"));
        click(cart, R.id.btn_close_account);
        String confirm = texts(next(cart));
        // Check-out shows one subtotal per group, and 9998.0 + 1360.0 = 11358.0, the cart total
        // after the removal.
        assertTrue(confirm, confirm.contains("小计：¥ 9998.0") && confirm.contains("小计：¥ 1360.0"));
    }

    /** The checked lines are ordered with the default address; the payment stand-in answers unpaid. */
    @Test
    public void orderConfirmAndPay() {
        login();
        Activity cart = openPage(15, null);
        click(cart, R.id.btn_close_account);
        Activity confirm = next(cart);
        assertTrue(texts(confirm).contains("合计: ¥ 14859.0"));
        click(confirm, R.id.btn_order_submit);
        // u1 already has four orders, so index 4 is the one just submitted, read in the order
        // StandInServer lists them.
        Map<String, Object> order = mine("orders", "userId").get(4);
        assertEquals("wait_payment", order.get("orderType"));
        assertEquals(14859, intOf(order, "totalPrice"));
        // Submitting empties u1's cart.
        assertEquals(0, mine("carts", "userid").size());
        // sPaid is false here, so the payment answer is not OK and the confirm page must stay
        // open.
        pay(confirm);
        assertFalse(confirm.isFinishing());
    }

    /** My orders by state: pay (unpaid), remove a waiting order, sign a shipped one. */
    @Test
    public void myOrdersByState() {
        login();
        SimpleBackActivity orders = openPage(37, null);
        // Tab 0 lists orders waiting for payment.
        View waitPayment = tab(orders, 0);
        assertTrue(texts(waitPayment).contains("订单编号:20240101100001"));
        // Pressing pay starts the payment for a result, and pay feeds its answer back before the
        // same row is removed.
        row(waitPayment, R.id.listview, 0, R.id.btn_order_payment);
        pay(orders);
        row(waitPayment, R.id.listview, 0, R.id.btn_remove);
        // The removed order o1 is gone from the server and from the tab's text.
        assertEquals(null, record("orders", "o1"));
        assertFalse(texts(waitPayment).contains("订单编号:20240101100001"));
        // Tab 2 holds shipped orders. Signing the first one moves o3 to wait_evaluate.
        row(tab(orders, 2), R.id.listview, 0, R.id.btn_order_sign);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wait_evaluate", record("orders", "o3").get("orderType"));
    }

    /** A shipped order's logistics, newest trace first. */
    @Test
    public void logistics() {
        login();
        SimpleBackActivity orders = openPage(37, null);
        row(tab(orders, 2), R.id.listview, 0, R.id.btn_order_logistics);
        Activity page = next(orders);
        // The traces arrive after the page opens, so the test waits for one before reading. The
        // newer trace must appear earlier in the text than the older one.
        waitFor(() -> texts(page).contains("正在派送中"));
        String texts = texts(page);
        assertTrue(texts, texts.contains("顺丰速运") && texts.contains("SF1000000001"));
        assertTrue(texts, texts.indexOf("正在派送中") < texts.indexOf("已收取快件"));
    }

    /** Addresses: set the default, delete, add (a missing mobile refused first), update. */
    @Test
    public void addresses() {
        login();
        Activity list = openPage(49, null);
        View root = list.getWindow().getDecorView();
        assertTrue(texts(list).contains("北京市朝阳区建国路88号"));
        // Checking the radio in row 1 makes a2 the default. Both records are read to show that the
        // old default a1 was cleared.
        row(root, R.id.listview, 1, R.id.rb_address_check);
        assertEquals("yes", record("addresses", "a2").get("defaultAddress"));
        assertEquals("no", record("addresses", "a1").get("defaultAddress"));
        // Row 0 is still a1 after the default changed, so its delete removes a1.
        row(root, R.id.listview, 0, R.id.bt_address_delete);
        assertEquals(null, record("addresses", "a1"));

        click(list, R.id.bt_myaddress_add);
        Activity add = next(list);
        type(add, R.id.et_address_personname, "赵强");
        type(add, R.id.et_address_detailaddress, "北京市西城区金融街9号");
        click(add, R.id.btn_pr_push);
        // Pushing without a mobile leaves an error on the phone field and keeps the page open.
        // With a mobile typed, the second push finishes it.
        assertNotNull(((EditText) add.findViewById(R.id.et_address_phone)).getError());
        type(add, R.id.et_address_phone, "13611112222");
        click(add, R.id.btn_pr_push);
        assertTrue(add.isFinishing());
        // With a1 gone, u1 has a2 and the new address, so index 1 is the new one.
        assertEquals("北京市西城区金融街9号", mine("addresses", "user_id").get(1).get("address"));

        // Row 0 is now a2. Its edit page opens filled with the stored contact name.
        row(root, R.id.listview, 0, R.id.bt_address_edit);
        Activity update = next(list);
        assertEquals("王芳", ((EditText) update.findViewById(R.id.et_address_personname)).getText().toString());
        type(update, R.id.et_address_detailaddress, "北京市朝阳区建国路99号");
        click(update, R.id.btn_pr_push);
        assertEquals("北京市朝阳区建国路99号", record("addresses", "a2").get("address"));
        // Updating the address keeps the default flag at yes.
        assertEquals("yes", record("addresses", "a2").get("defaultAddress"));
    }

    /** Province, then city: the region is stored as "1-34" / "北京-北京" and the page closes. */
    @Test
    public void regionChoose() {
        Activity region = openPage(16, null);
        assertTrue(texts(region).contains("山东"));
        ((ListView) region.findViewById(R.id.lv_catalog0)).performItemClick(null, 0, 0);
        settle();
        ((ListView) region.findViewById(R.id.lv_catalog1)).performItemClick(null, 0, 0);
        settle();
        assertEquals("1-34", AppContext.getInstance().getProperty("region.code"));
        assertEquals("北京-北京", AppContext.getInstance().getProperty("region.name"));
        assertTrue(region.isFinishing());
        // A second open followed by back must also finish the page, with no choice made.
        Activity again = openPage(16, null);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /** The group buys with their countdowns; a row opens its detail; the dialog's quantity is kept. */
    @Test
    public void groupBuys() {
        login();
        Activity list = openPage(48, null);
        String texts = texts(list);
        assertTrue(texts, texts.contains("网络摄像机 海康威视 DS-2CD3T46") && texts.contains("12人已抢"));
        // The button in row 1 opens that group buy's detail.
        row(list.getWindow().getDecorView(), R.id.listview, 1, R.id.btn_inventory_push);
        Activity detail = next(list);
        assertTrue(texts(detail).contains("￥599.0"));
        click(detail, R.id.layout_purchase);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // One press on plus takes the dialog's quantity from 1 to 2, and confirming must carry 2
        // back to the detail.
        dialog.findViewById(R.id.btn_producnt_num_plus).performClick();
        dialog.findViewById(R.id.btn_positive).performClick();
        settle();
        assertTrue(texts(detail).contains("已选定数量      2"));
    }

    /** My order inquiries: the awarded inquiry waits for payment: pay (unpaid), then remove it; sign a delivered one. */
    @Test
    public void orderInquiries() {
        login();
        SimpleBackActivity inquiries = openPage(53, null);
        View waitPayment = tab(inquiries, 0);
        assertTrue(texts(waitPayment).contains("设备名称：网络摄像机"));
        // Inquiries are grouped: each child of the outer list holds its own lv_order_inquiry, so
        // rows are reached inside the first group.
        View group = ((ListView) waitPayment.findViewById(R.id.listview)).getChildAt(0);
        row(group, R.id.lv_order_inquiry, 0, R.id.btn_order_payment);
        pay(inquiries);
        // After the unpaid answer, the same row is removed, deleting oi1.
        row(group, R.id.lv_order_inquiry, 0, R.id.btn_remove);
        assertEquals(null, record("orderInquiries", "oi1"));
        assertFalse(texts(waitPayment).contains("设备名称：网络摄像机"));
        // The first group of tab 2 holds a delivered inquiry. Signing it sets oi2 to
        // wait_evaluate.
        row(((ListView) tab(inquiries, 2).findViewById(R.id.listview)).getChildAt(0), R.id.lv_order_inquiry, 0, R.id.btn_order_sign);
        assertEquals("wait_evaluate", record("orderInquiries", "oi2").get("state"));
    }

    /** The remittance form with its slip photo (a cancelled pick first) is submitted; a slip for a remitted order is refused; the online tab pays the total. */
    @Test
    public void payOffline() throws Exception {
        login();
        Bundle extras = new Bundle();
        // The page receives the order ids and the total as string extras.
        extras.putString("orderIds", "o1");
        extras.putString("total", "4999.0");
        Activity pay = openPage(39, extras);
        assertTrue(texts(pay), texts(pay).contains("订单编号：20240101100001"));
        type(pay, R.id.et_paynumber, "HK20240103001");
        type(pay, R.id.et_paydate, "2024-01-03");
        type(pay, R.id.et_paycompany, "北京蓝海机电设备有限公司");
        type(pay, R.id.et_paybank, "中国工商银行北京中关村支行");
        type(pay, R.id.et_payaccount, "0200001234567890");
        // A three-byte temp file serves as the slip and is handed back as the picked data URI.
        File slip = File.createTempFile("slip", ".png");
        Files.write(slip.toPath(), new byte[]{1, 2, 3});
        click(pay, R.id.img_payfile);
        // The first pick is cancelled, and the page must cope with RESULT_CANCELED and a null
        // intent before the real pick.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(pay, R.id.img_payfile);
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(slip)));
        settle();
        click(pay, R.id.btn_submit);
        // Submitting closes the page and stores a remittance for o1 whose payfile is a URL under
        // the upload path.
        assertTrue(pay.isFinishing());
        Map<String, Object> remittance = mine("remittances", "userId").get(0);
        assertEquals("o1", remittance.get("projectid"));
        assertEquals("HK20240103001", remittance.get("paynumber"));
        assertTrue(remittance.get("payfile").toString().startsWith("http://www.shop.example/upload/"));
        // The same order is opened again and the same slip is picked. Its upload fails, since o1
        // already has a remittance.
        SimpleBackActivity again = openPage(39, extras);
        click(again, R.id.img_payfile);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(slip)));
        settle();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // Tab 1 pays online. The next started activity must get the total as order_fee, the same
        // string passed in.
        tab(again, 1).findViewById(R.id.btn_submit).performClick();
        assertEquals("4999.0", shadowOf(again).getNextStartedActivity().getStringExtra("order_fee"));
    }

    /** Submitting with no address is refused; an address added in the dialog (a bad mobile refused first) is used. */
    @Test
    public void orderNeedsAnAddress() {
        login();
        Activity cart = openPage(15, null);
        click(cart, R.id.btn_close_account);
        Activity confirm = next(cart);
        View root = confirm.getWindow().getDecorView();
        click(confirm, R.id.lo_address);
        // Two deletes of row 0 in the address picker remove both of u1's addresses.
        row(root, R.id.lv_catalog1, 0, R.id.btn_delete);
        row(root, R.id.lv_catalog1, 0, R.id.btn_delete);
        assertEquals(0, mine("addresses", "user_id").size());
        // With no address, submitting shows a toast and creates no order, so u1 still has four.
        click(confirm, R.id.btn_order_submit);
        assertEquals("您尚未选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(4, mine("orders", "userId").size());

        click(confirm, R.id.lo_add_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_address_phone)).setText("1380000");
        ((EditText) dialog.findViewById(R.id.et_address_detailaddress)).setText("天津市和平区南京路1号");
        // The add-address dialog rejects the seven-digit mobile with an error on the field and
        // stays open. The 11-digit one set next is accepted.
        dialog.findViewById(R.id.btn_pr_push).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.et_address_phone)).getError());
        ((EditText) dialog.findViewById(R.id.et_address_phone)).setText("13800000000");
        dialog.findViewById(R.id.btn_pr_push).performClick();
        // frame lets the confirm page lay out again before its address line is read.
        frame();
        assertTrue(texts(confirm).contains("收货地址：天津市和平区南京路1号"));
        click(confirm, R.id.btn_order_submit);
        // The fifth order carries the address added in the dialog.
        assertEquals("天津市和平区南京路1号", mine("orders", "userId").get(4).get("address"));
    }

    /** A paid answer (set by the test) takes the order off the waiting-for-payment tab. */
    @Test
    public void paidOrderLeavesThePaymentTab() {
        login();
        // Set before the page opens, so the payment built later answers RESULT_OK and the order
        // leaves the tab.
        PayDemoActivity.sPaid = true;
        SimpleBackActivity orders = openPage(37, null);
        View waitPayment = tab(orders, 0);
        row(waitPayment, R.id.listview, 0, R.id.btn_order_payment);
        assertEquals(Activity.RESULT_OK, pay(orders));
        assertFalse(texts(waitPayment).contains("订单编号:20240101100001"));
    }

    /** The current tab of a BaseViewPagerFragment page, shown. */
    private static View tab(SimpleBackActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        settle();
        // getFragments().get(0) is the page fragment. Its child manager holds the tabs under the
        // tag format FragmentPagerAdapter uses, "android:switcher:" + pager id + ":" + position.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        return page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private static void row(View root, int list, int position, int id) {
        ListView lv = (ListView) root.findViewById(list);
        // getChildAt counts only laid-out children, so the list position is shifted by the first
        // visible position. A row that is not laid out gives null, and the click throws.
        lv.getChildAt(position - lv.getFirstVisiblePosition()).findViewById(id).performClick();
        frame();
    }

    /** Lets a frame pass, so that changed lists lay out their rows again. */
    private static void frame() {
        settle();
        // Idling the main looper for 50 ms runs delayed and posted work. The settle calls before
        // and after cover work queued on either side of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    /** Builds the payment page the activity started for a result and hands its answer back. */
    private static int pay(Activity from) {
        // Must follow an action that started an activity for a result, because this takes the next
        // such request.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // The payment activity is built with the same intent, so it sees the extras the page sent.
        // Its result code is read after setup.
        PayDemoActivity pay = Robolectric.buildActivity(PayDemoActivity.class, request.intent).setup().get();
        // The page receives that code with no data intent.
        shadowOf(from).receiveResult(request.intent, shadowOf(pay).getResultCode(), null);
        frame();
        return shadowOf(pay).getResultCode();
    }

    private static Map<String, Object> record(String table, String id) {
        // Returns null when no record has the id, which the tests use to confirm a deletion.
        return StandInServer.records(table).stream().filter(m -> id.equals(m.get("id"))).findFirst().orElse(null);
    }

    private static List<Map<String, Object>> mine(String table, String userKey) {
        // The user key differs by table (userId, userid, user_id), so each caller names it. Only
        // records of u1 are kept.
        return StandInServer.records(table).stream().filter(m -> "u1".equals(m.get(userKey))).collect(Collectors.toList());
    }

    private static int intOf(Map<String, Object> m, String key) {
        // Server numbers may be of any Number type, so the value is read through intValue. A
        // missing key throws a NullPointerException.
        return ((Number) m.get(key)).intValue();
    }
}
