/*
 * Robolectric tests for supply askings and quotes, project requirements and replies, and inventory
 * releases, on a 1600dp-tall screen so that the rows the tests reach are laid out. Pages are
 * opened by number, with users switched through login, which also takes a phone number. Rows are
 * reached through cell, which maps a list position to a laid-out child, and clicked through row.
 * tab switches the pager and returns the tab fragment's view, found under its FragmentPagerAdapter
 * tag. Results are checked in StandInServer records through last, the final record of a table, and
 * where, every record whose key equals a value.
 */
package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.lanveto.android.app.ui.activity.LoginActivity;
import cn.com.lanveto.android.app.ui.activity.MainActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.fragment.MySupplyAskingListFragment;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import standin.StandInServer;

/**
 * Supply askings and quotes, project requirements and replies, inventory releases.
 */
@Config(qualifiers = "h1600dp")
public class SupplyJobsTest extends AppTestCase {

    /** An asking with two items (an empty contact is refused first); the form opens afresh next time. */
    @Test
    public void publishAsking() {
        login();
        Activity push = openPage(23, null);
        // The contact is emptied on purpose, so the step button is refused with an error on that
        // field.
        type(push, R.id.et_spask_name, "");
        click(push, R.id.btn_former_step);
        assertEquals("请输入联系人", ((EditText) push.findViewById(R.id.et_spask_name)).getError().toString());
        type(push, R.id.et_spask_name, "张伟");
        // Adding an equipment row makes rows 0 and 1 available to fill.
        click(push, R.id.btn_add_eq);
        fill(push, 0, "爱普生", "CB-X50", "2");
        fill(push, 1, "红叶", "120寸", "3");
        click(push, R.id.btn_former_step);
        // The "five" radio must store an end-time count of 5.
        click(push, R.id.rb_spask_endtimenum_five);
        click(push, R.id.btn_push);
        assertTrue(push.isFinishing());
        Map<String, Object> asking = last("askings");
        // The stored name is the first item's brand and model, followed by the item count, 2.
        assertEquals("爱普生CB-X50等 共2项设备", asking.get("equipmentName"));
        assertEquals(5, ((Number) asking.get("endtimeNum")).intValue());
        // Both items are stored as askingItems that point to the asking's id.
        assertEquals(2, where("askingItems", "supplyAskingId", asking.get("id")).size());
        // Opening the form again and pressing back must close it straight away.
        Activity again = openPage(23, null);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /** u1 quotes on u2's asking from the list; a quote without a price (also one typed and cleared) is refused first. */
    @Test
    public void quoteOnAnAsking() {
        login();
        Activity list = openPage(28, null);
        assertTrue(texts(list).contains("硬盘录像机"));
        // The quote button of row 0 is gone, so quoting starts from row 1.
        assertEquals(View.GONE, cell(list, R.id.listview, 0).findViewById(R.id.btn_sp_quote).getVisibility());
        row(list, R.id.listview, 1, R.id.btn_sp_quote);
        Activity quote = next(list);
        assertTrue(texts(quote).contains("品牌: 大华"));
        click(quote, R.id.btn_fullfill_info);
        // No price has been entered yet, so submitting is refused with a toast.
        click(quote, R.id.btn_submit_quote);
        assertEquals("您至少需要对一条设备进行报价", ShadowToast.getTextOfLatestToast());
        TextView price = (TextView) cell(quote, R.id.lv_quote_equipments, 0).findViewById(R.id.et_eq_price);
        // A price is typed and cleared, so the field ends empty. The row is then looked up again
        // before 3200 is set.
        price.setText("32");
        price.setText("");
        ((TextView) cell(quote, R.id.lv_quote_equipments, 0).findViewById(R.id.et_eq_price)).setText("3200");
        click(quote, R.id.btn_fullfill_info);
        // With a price entered, both steps pass and the page closes.
        click(quote, R.id.btn_submit_quote);
        assertTrue(quote.isFinishing());
        // The quote item for sae4 belongs to u1 at 3200, and its quote carries u1's company name.
        Map<String, Object> item = where("quoteItems", "supplyAskingEquipmentId", "sae4").get(0);
        assertEquals("u1", item.get("userId"));
        assertEquals(3200, ((Number) item.get("price")).intValue());
        assertEquals("北京蓝海机电设备有限公司", where("quotes", "id", item.get("quoteId")).get(0).get("companyName"));
        // Exactly one news record of type quote goes to u2.
        assertEquals(1, where("news", "receiveId", "u2").stream().filter(n -> "quote".equals(n.get("type"))).count());
        // The list page, still open behind the quote page, now marks the asking as quoted.
        assertTrue(texts(list).contains("我已报价"));
    }

    /**
     * My askings and the award of an inquiry order: back from a history asking's items, repush an overdue asking, delete one without
     * quotes, see an asking's items and an item's quotes, award one: the inquiry order is confirmed
     * (MyOrderInquiryConfirmFragment) and paid later.
     */
    @Test
    public void myAskingsAndAward() {
        login();
        SimpleBackActivity mine = openPage(30, null);
        View history = tab(mine, 1);
        // In the history tab, the button on row 0 moves the ScrollLayout to the items screen. Back
        // returns it to screen 0 without leaving the page.
        row(history, R.id.lv_supplyasking, 0, R.id.btn_long_text);
        assertEquals(1, ((ScrollLayout) history.findViewById(R.id.scroll_layout)).getmCurScreen());
        mine.onBackPressed();
        assertEquals(0, ((ScrollLayout) history.findViewById(R.id.scroll_layout)).getmCurScreen());
        View overdue = tab(mine, 2);
        assertTrue(texts(overdue).contains("功放"));
        // In the overdue tab the same button republishes the asking. It leaves that tab and
        // appears in tab 0 after that tab's fragment is refreshed.
        row(overdue, R.id.lv_supplyasking, 0, R.id.btn_long_text);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(overdue).contains("功放"));
        View open = tab(mine, 0);
        ((MySupplyAskingListFragment) tabFragment(mine, 0)).onRefresh();
        settle();
        assertTrue(texts(open).contains("功放"));
        // Row 1 of the open tab is deleted, removing sa4. The asking that remains still shows its
        // quote label.
        row(open, R.id.lv_supplyasking, 1, R.id.btn_delete);
        assertTrue(where("askings", "id", "sa4").isEmpty());
        assertTrue(texts(open).contains("已有报价"));
        // Row 0's button opens its items, each marked with or without quotes.
        row(open, R.id.lv_supplyasking, 0, R.id.btn_long_text);
        String items = texts(open.findViewById(R.id.lv_supplyaskingequipments));
        assertTrue(items, items.contains("设备名称: 投影机\n【已有报价】") && items.contains("设备名称: 电动幕布\n【暂无报价】"));
        ListView lv = (ListView) open.findViewById(R.id.lv_supplyaskingequipments);
        // Tapping the first item lists its quotes with each quoting company.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        settle();
        assertTrue(texts(open).contains("公司：上海启明智能工程有限公司"));
        // The operation on the first quote opens the confirm page as a new activity. Submitting
        // sets sqe1 to yes, adds an inquiry order waiting for payment, and sends u2 one bidWinning
        // news.
        row(open, R.id.lv_supplyQuoteequipments, 0, R.id.btn_operation);
        Activity confirm = next(mine);
        click(confirm, R.id.btn_order_submit);
        assertEquals("yes", where("quoteItems", "id", "sqe1").get(0).get("state"));
        assertEquals("wait_payment", last("orderInquiries").get("state"));
        assertEquals(1, where("news", "receiveId", "u2").stream().filter(n -> "bidWinning".equals(n.get("type"))).count());
    }

    /** u2's quotes; a won item can't be removed; deleting the last item of a quote takes it off the list. */
    @Test
    public void myQuotes() {
        // Logging in with the second phone number makes u2 the user.
        login("13900000000");
        SimpleBackActivity quotes = openPage(31, null);
        ListView lv = (ListView) quotes.findViewById(R.id.listview);
        assertTrue(texts(lv), texts(lv).contains("网络摄像机") && texts(lv).contains("投影机及电动幕布"));
        // Row 1 opens a won quote, whose page shows the win mark and no delete.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        Activity won = next(quotes);
        assertTrue(texts(won).contains("[我已中标]"));
        assertFalse(texts(won).contains("删除"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity items = next(quotes);
        String shown = texts(items);
        assertTrue(shown, shown.contains("设备名称: 投影机\n[我已报价]") && shown.contains("设备名称: 电动幕布"));
        // Removing the item on row 0 deletes sq1, closes the items page, and takes the quote off
        // the list behind it.
        row(items, R.id.lv_quote_equipments, 0, R.id.btn_remove);
        assertTrue(items.isFinishing());
        assertTrue(where("quotes", "id", "sq1").isEmpty());
        assertFalse(texts(lv).contains("投影机及电动幕布"));
    }

    /** A requirement with a picture from the album (cropped, uploaded); a bad mobile is refused first. */
    @Test
    public void publishRequirementWithPicture() throws Exception {
        login();
        Activity push = openPage(22, null);
        // A seven-digit mobile is refused with an error on the field.
        type(push, R.id.et_pr_phone, "1380000");
        type(push, R.id.et_pr_detailedrequiements, "机房UPS电源维护");
        click(push, R.id.btn_pr_push);
        assertEquals("请核查您的手机号", ((EditText) push.findViewById(R.id.et_pr_phone)).getError().toString());
        type(push, R.id.et_pr_phone, "13800000000");
        // pickPicture runs the album pick for the picture view, and the upload's result shows as a
        // toast.
        pickPicture(push, R.id.img_inventory_picture);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        click(push, R.id.btn_pr_push);
        assertTrue(push.isFinishing());
        Map<String, Object> requirement = last("requirements");
        assertEquals("机房UPS电源维护", requirement.get("detailedRequirements"));
        // The stored picture is a URL under the upload path.
        assertTrue(String.valueOf(requirement.get("picture")).startsWith("http://www.shop.example/upload/"));
    }

    /** A guest is sent to log in; u1 (A类用户) replies to u2's requirement (empty refused first), then views it. */
    @Test
    public void replyToRequirement() {
        Activity list = openPage(29, null);
        assertTrue(texts(list).contains("会议室音视频系统改造方案"));
        // As a guest, the reply button starts LoginActivity and no reply is stored.
        row(list, R.id.listview, 0, R.id.btn_project_requirements);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(where("replies", "proRequirementsId", "pr1").isEmpty());
        login();
        row(list, R.id.listview, 0, R.id.btn_project_requirements);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming an empty dialog is refused with a toast, and the same dialog is used for the
        // second try.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals("所填内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_info_str)).setText("可提供整体方案，一周内出图。");
        dialog.findViewById(R.id.btn_positive).performClick();
        settle();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("可提供整体方案，一周内出图。", where("replies", "proRequirementsId", "pr1").get(0).get("reply"));
        assertEquals(1, where("news", "receiveId", "u2").stream().filter(n -> "demandReply".equals(n.get("type"))).count());
        // A third press now shows the stored reply in an alert instead of the input dialog.
        row(list, R.id.listview, 0, R.id.btn_project_requirements);
        assertEquals("可提供整体方案，一周内出图。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The requirements' type filter: each type choice clears the other, 全部 clears both. */
    @Test
    public void requirementsTypeFilter() {
        Activity list = openPage(29, null);
        // Each call opens the type popup afresh and picks by text, so the checks follow the order
        // of the choices.
        chooseType(list, "平台担保");
        assertFalse(texts(list).contains("旧设备回收"));
        chooseType(list, "其他需求");
        assertTrue(texts(list).contains("旧设备回收") && !texts(list).contains("会议室音视频系统改造方案"));
        chooseType(list, "全部");
        assertTrue(texts(list).contains("旧设备回收") && texts(list).contains("会议室音视频系统改造方案"));
    }

    /** u1 republishes a requirement and awards u2's reply to it; u2 sees the win among her replies. */
    @Test
    public void myRequirements() {
        login();
        SimpleBackActivity mine = openPage(32, null);
        View published = tab(mine, 0);
        assertTrue(texts(published).contains("需要采购20台网络摄像机"));
        row(published, R.id.listview, 0, R.id.btn_project_requirements_add);
        Activity again = next(mine);
        // The republish form starts with the equipment type checked. Pushing it adds a second
        // record with the same text.
        assertEquals(R.id.rb_pr_requiement_equiment, ((RadioGroup) again.findViewById(R.id.rg_pr_requirment)).getCheckedRadioButtonId());
        click(again, R.id.btn_pr_push);
        assertTrue(again.isFinishing());
        assertEquals("equipment", last("requirements").get("requirement"));
        assertEquals(2, where("requirements", "detailedRequirements", "需要采购20台网络摄像机").size());
        row(published, R.id.listview, 0, R.id.btn_project_requirements);
        Activity replies = next(mine);
        assertTrue(texts(replies).contains("回复内容: 可提供海康威视摄像机20台，三天到货。"));
        row(replies, R.id.listview, 0, R.id.btn_reply_bid);
        // The award needs the positive button of the confirmation alert. Afterwards pr2's prrId is
        // the reply prr1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("prr1", where("requirements", "id", "pr2").get(0).get("prrId"));
        // After switching to u2, tab 1 of page 32 lists u2's replies, the first marked as won.
        login("13900000000");
        View myReplies = tab(openPage(32, null), 1);
        View first = ((ListView) myReplies.findViewById(R.id.listview)).getChildAt(0);
        assertTrue(texts(first), texts(first).contains("需要采购20台网络摄像机") && texts(first).contains("[已中标]"));
    }

    /** The inventory list filtered to unexpired items; a tap shows the seller's contacts. */
    @Test
    public void inventoryList() {
        Activity list = openPage(42, null);
        assertTrue(texts(list).contains("名称：光纤收发器"));
        Spinner state = (Spinner) list.findViewById(R.id.sp_state);
        // Position 1 of the state spinner keeps only unexpired items.
        state.setSelection(1);
        settle();
        String shown = texts(list.findViewById(R.id.listview));
        assertTrue(shown, shown.contains("名称：投影机") && shown.contains("名称：交换机") && !shown.contains("光纤收发器"));
        ListView lv = (ListView) list.findViewById(R.id.listview);
        // Tapping row 1 shows the seller's company, contact and phone in an alert, joined by
        // newlines.
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        assertEquals("公司名称：上海启明智能工程有限公司\n联系人：李娜\n电  话：13900000000",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** From home (a guest goes to log in first), inventory over three screens with a picture; bad input refused. */
    @Test
    public void publishInventory() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // As a guest, the quick option shows a toast and starts LoginActivity. After login, the
        // same option opens the form.
        click(main, R.id.ly_quick_option_note);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login();
        click(main, R.id.ly_quick_option_note);
        Activity push = next(main);
        // The form has three screens: a short mobile blocks the first step, an empty name blocks
        // the second, and the last one pushes with a picture.
        type(push, R.id.et_inventory_telephone, "138");
        click(push, R.id.btn_page_one_next_step);
        assertEquals("请核查您的手机号", ((EditText) push.findViewById(R.id.et_inventory_telephone)).getError().toString());
        type(push, R.id.et_inventory_telephone, "13800000000");
        click(push, R.id.btn_page_one_next_step);
        click(push, R.id.btn_page_two_next_step);
        assertEquals("请输入名称", ((EditText) push.findViewById(R.id.et_inventory_name)).getError().toString());
        type(push, R.id.et_inventory_name, "网络硬盘录像机");
        type(push, R.id.et_inventory_brand, "海康威视");
        type(push, R.id.et_inventory_price, "1800");
        type(push, R.id.et_inventory_number, "3");
        click(push, R.id.btn_page_two_next_step);
        type(push, R.id.et_inventory_remark, "九成新");
        pickPicture(push, R.id.img_inventory_picture);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        click(push, R.id.btn_push);
        assertTrue(push.isFinishing());
        Map<String, Object> item = last("inventories");
        assertEquals("网络硬盘录像机", item.get("name"));
        // The company is stored although it is never typed into the form.
        assertEquals("北京蓝海机电设备有限公司", item.get("company"));
        assertEquals(3, ((Number) item.get("number")).intValue());
        assertTrue(String.valueOf(item.get("img")).startsWith("http://www.shop.example/upload/"));
        // Page 33 must list the new item.
        assertTrue(texts(openPage(33, null)).contains("名称：网络硬盘录像机"));
    }

    /** An expired item of mine is pushed again and is valid for another 30 days. */
    @Test
    public void myInventory() {
        login();
        SimpleBackActivity mine = openPage(33, null);
        View expired = tab(mine, 1);
        assertTrue(texts(expired).contains("名称：功放"));
        // Pushing the expired ir4 again moves its validity time past now. Comparing the strings
        // works because the yyyy-MM-dd HH:mm:ss format sorts in time order.
        row(expired, R.id.listview, 0, R.id.btn_inventory_push);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(where("inventories", "id", "ir4").get(0).get("validitytime"))
                .compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) > 0);
        // next(mine) is the page started after the push, and its tab 0 must list the item.
        assertTrue(texts(tab((SimpleBackActivity) next(mine), 0)).contains("名称：功放"));
    }

    /** The supply-and-demand tab of the main screen shows askings, requirements and inventory. */
    @Test
    public void supplyAndDemandTab() {
        MainActivity main = start(MainActivity.class, null);
        // The supply tab's pager shows askings on page 0, requirements on page 1 and inventory on
        // page 2.
        click(main, R.id.tab_supply);
        assertTrue(texts(main).contains("投影机及电动幕布"));
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        settle();
        assertTrue(texts(main).contains("会议室音视频系统改造方案"));
        pager.setCurrentItem(2);
        settle();
        assertTrue(texts(main).contains("名称：交换机"));
    }

    /** u2 opens her quote on sa1 again: the steps go forth and back, a new price is kept. */
    @Test
    public void editMyQuote() {
        login("13900000000");
        Bundle extras = new Bundle();
        extras.putString("supplyaskingid", "sa1");
        // Page 27, opened with supplyaskingid sa1, loads u2's existing quote.
        SimpleBackActivity quote = openPage(27, extras);
        ScrollLayout screens = (ScrollLayout) quote.findViewById(R.id.scroll_layout);
        // btn_fullfill_info moves to screen 1 and btn_former_step back to screen 0.
        click(quote, R.id.btn_fullfill_info);
        assertEquals(1, screens.getmCurScreen());
        click(quote, R.id.btn_former_step);
        assertEquals(0, screens.getmCurScreen());
        ((TextView) cell(quote, R.id.lv_quote_equipments, 1).findViewById(R.id.et_eq_price)).setText("4400");
        click(quote, R.id.btn_fullfill_info);
        click(quote, R.id.btn_submit_quote);
        assertTrue(quote.isFinishing());
        // The price of the quote item for sae2 becomes 4400.
        assertEquals(4400, ((Number) where("quoteItems", "supplyAskingEquipmentId", "sae2").get(0).get("price")).intValue());
    }

    /** Taps the type label of the requirements list and chooses the type in its popup. */
    private static void chooseType(Activity list, String type) {
        click(list, R.id.tv_type);
        // The type popup is the application's latest popup, and its list holds the choices as
        // strings.
        ListView terms = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        int position = 0;
        // A linear search by equality with no bound, so the type must be one of the items.
        while (!type.equals(terms.getAdapter().getItem(position))) {
            position++;
        }
        // The row view is taken from the adapter, as in a real tap, with the position passed as
        // the id.
        terms.performItemClick(terms.getAdapter().getView(position, null, terms), position, position);
        settle();
    }

    private static Fragment tabFragment(SimpleBackActivity activity, int position) {
        // getFragments().get(0) is the page fragment. Its tabs are found under the tag format
        // FragmentPagerAdapter uses.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        return page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** The tab at the position of a BaseViewPagerFragment page, shown. */
    private static View tab(SimpleBackActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        settle();
        return tabFragment(activity, position).getView();
    }

    private static View cell(View root, int list, int position) {
        ListView lv = (ListView) root.findViewById(list);
        // getChildAt counts only laid-out children, so the position is shifted by the first
        // visible position. A row that is not laid out gives null.
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    private static View cell(Activity activity, int list, int position) {
        return cell(activity.getWindow().getDecorView(), list, position);
    }

    private static void row(View root, int list, int position, int id) {
        cell(root, list, position).findViewById(id).performClick();
        // Only settle runs after the click, without the extra looper idling that OrdersJobsTest's
        // row does.
        settle();
    }

    private static void row(Activity activity, int list, int position, int id) {
        row(activity.getWindow().getDecorView(), list, position, id);
    }

    /**
     * Fills one equipment row by its position, with the count entered as text.
     */
    private static void fill(Activity push, int row, String brand, String model, String number) {
        View cell = cell(push, R.id.lv_et_supplyaskingequipment, row);
        ((TextView) cell.findViewById(R.id.et_saskeq_brand)).setText(brand);
        ((TextView) cell.findViewById(R.id.et_saskeq_model)).setText(model);
        ((TextView) cell.findViewById(R.id.et_saskeqnum)).setText(number);
    }

    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> l = StandInServer.records(table);
        // Reads the final record in list order. An empty table throws.
        return l.get(l.size() - 1);
    }

    private static List<Map<String, Object>> where(String table, String key, Object value) {
        // equals is called on the given value, so records missing the key are skipped instead of
        // throwing. A null value would throw.
        return StandInServer.records(table).stream().filter(m -> value.equals(m.get(key))).collect(Collectors.toList());
    }
}
