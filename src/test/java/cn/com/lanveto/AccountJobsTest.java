/*
 * Drives the account and message screens under Robolectric. Each test starts a page, acts on its
 * views, and then checks both what the user sees (field errors, toasts, finishing pages,
 * visibility) and what the server has recorded. Most flows first make an attempt that must be
 * refused and then a valid one on the same page, so the first checks confirm that nothing was
 * stored or that the page stayed open. Base-class helpers start pages, type, click, wait and
 * settle. The helpers at the end add clicking through to the next page, opening user-centre rows
 * by tag and filling the register form.
 */
package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.service.DownloadService;
import cn.com.lanveto.android.app.ui.activity.LoginActivity;
import cn.com.lanveto.android.app.ui.activity.MainActivity;
import cn.com.lanveto.android.app.ui.activity.ScanActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import standin.StandInServer;

/**
 * Account and messages: register, reset password, settings and log out, notification settings, about,
 * feedback, version check and download, my information, ID audit, user centre, my messages, explore and scan.
 */
public class AccountJobsTest extends AppTestCase {

    /** A person registers from the log-in page with the SMS code; a wrong code is refused first. */
    @Test
    public void registerPerson() {
        // The person tab is picked by its register_type argument, not by its position among the
        // tabs.
        View tab = registerTab(next(start(LoginActivity.class, null), R.id.tv_register), "register_type_person");
        fillRegister(tab, "王小明", "13612345678");
        ((EditText) tab.findViewById(R.id.et_confirmed_code)).setText("0000");
        // fillRegister entered the real code, and it has just been overwritten with a wrong one.
        // This click must therefore put an error on the code field and create no user with that
        // mobile.
        tab.findViewById(R.id.btn_register).performClick();
        settle();
        assertNotNull(((EditText) tab.findViewById(R.id.et_confirmed_code)).getError());
        assertNull(StandInServer.records("users").stream().filter(u -> "13612345678".equals(u.get("mobile"))).findFirst().orElse(null));

        ((EditText) tab.findViewById(R.id.et_confirmed_code)).setText(StandInServer.lastSms("13612345678"));
        tab.findViewById(R.id.btn_register).performClick();
        settle();
        // Success shows up as the register page finishing and the new user's properties being kept
        // in AppContext.
        assertTrue(((Activity) tab.getContext()).isFinishing());
        assertEquals("13612345678", AppContext.getInstance().getProperty("user.mobile"));
        assertEquals("个人用户", AppContext.getInstance().getProperty("user.roleNames"));
    }

    /** A company registers on the second tab; a mobile already taken is refused. */
    @Test
    public void registerCompanyRefusesATakenMobile() {
        View tab = registerTab(next(start(LoginActivity.class, null), R.id.tv_register), "register_type_company");
        fillRegister(tab, "青岛海川机电", "13800000000");
        tab.findViewById(R.id.btn_register).performClick();
        settle();
        // The first mobile already belongs to a seeded user (the one whose password resetPassword
        // changes). The server refuses it, the toast carries the reason and the app stays logged
        // out.
        assertEquals("注册失败，原因是：该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(AppContext.getInstance().isLogin());

        // Refilling the form also sends and enters a fresh code for the new mobile.
        fillRegister(tab, "青岛海川机电", "15912345678");
        tab.findViewById(R.id.btn_register).performClick();
        settle();
        assertTrue(((Activity) tab.getContext()).isFinishing());
        assertEquals("企业用户", AppContext.getInstance().getProperty("user.roleNames"));
        // The company's name is kept as the owning user's name, which matches UserVo.belongUser.
        assertEquals("青岛海川机电", AppContext.getInstance().getProperty("user.belongUser.name"));
    }

    /** Reset the password with the SMS code; passwords that differ are refused first. */
    @Test
    public void resetPassword() {
        Activity page = next(start(LoginActivity.class, null), R.id.tv_reset_pwd);
        type(page, R.id.et_phone, "13800000000");
        click(page, R.id.btn_send_confirm_code);
        // The code is sent asynchronously, so lastSms would still be null if it were read before
        // this wait.
        waitFor(() -> StandInServer.lastSms("13800000000") != null);
        type(page, R.id.et_confirmed_code, StandInServer.lastSms("13800000000"));
        click(page, R.id.btn_next_step);
        // A correct code reveals the second step on the same page, without starting another
        // activity.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_step_two).getVisibility());
        type(page, R.id.et_pwd, "654321");
        // The confirmation differs by one digit, so the save must be refused and the page must
        // stay open.
        type(page, R.id.et_confirmedpwd_pwd, "654322");
        click(page, R.id.btn_reset_pwd);
        assertNotNull(((EditText) page.findViewById(R.id.et_confirmedpwd_pwd)).getError());
        assertFalse(page.isFinishing());

        type(page, R.id.et_confirmedpwd_pwd, "654321");
        click(page, R.id.btn_reset_pwd);
        assertTrue(page.isFinishing());
        // The new password goes back to the log-in page as the pwdStr result extra and is also
        // stored on the server's user u1.
        assertEquals("654321", shadowOf(page).getResultIntent().getStringExtra("pwdStr"));
        assertEquals("654321", user("u1").get("password"));
    }

    /** Settings from the user centre: the load-images switch, then log out. */
    @Test
    public void settingsAndLogOut() {
        login();
        // Tag 1 in the me tab opens the settings page.
        Activity settings = fromUserCenter(1);
        click(settings, R.id.cb_load_image);
        // The read defaults to true when nothing is stored, so false here proves the click wrote
        // the setting.
        assertFalse(AppContext.get("KEY_LOAD_IMAGE", true));

        click(settings, R.id.btn_logout);
        assertTrue(settings.isFinishing());
        assertFalse(AppContext.getInstance().isLogin());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, so earlier broadcasts do not affect the test.
        assertEquals("cn.com.lanveto.action.LOGOUT", sent.get(sent.size() - 1).getAction());
    }

    /** The notification switch is kept and turns the push agent off and on. */
    @Test
    public void notificationSettings() {
        // Settings is opened directly as page 1, without logging in.
        Activity page = next(openPage(1, null), R.id.rl_notification_settings);
        click(page, R.id.cb_accept);
        assertFalse(PushAgent.getInstance(page).isEnabled());
        // A freshly opened settings page still shows the switch off. This proves the choice is
        // persisted and is not just held in the view.
        CheckBox accept = (CheckBox) next(openPage(1, null), R.id.rl_notification_settings).findViewById(R.id.cb_accept);
        assertFalse(accept.isChecked());
        accept.performClick();
        assertTrue(PushAgent.getInstance(page).isEnabled());
    }

    /** About shows the app's name and version. */
    @Test
    public void about() {
        String texts = texts(next(openPage(1, null), R.id.rl_about));
        // The page text is passed as the assertion message, so a failure shows what was on screen.
        assertTrue(texts, texts.contains("版本 1.0"));
    }

    /** Feedback: an empty text is refused, then it is stored. */
    @Test
    public void feedback() {
        login();
        Activity page = next(openPage(1, null), R.id.rl_feedback);
        // Submitting with no content must put an error on the content field.
        click(page, R.id.btn_submit);
        assertNotNull(((EditText) page.findViewById(R.id.et_content)).getError());
        type(page, R.id.et_content, "希望增加夜间模式");
        type(page, R.id.et_contact, "13800000000");
        click(page, R.id.btn_submit);
        assertTrue(page.isFinishing());
        // This reads the first feedback record, so it relies on the store holding no earlier
        // feedback. The content is kept under the key "context".
        Map<String, Object> stored = StandInServer.records("feedbacks").get(0);
        assertEquals("希望增加夜间模式", stored.get("context"));
        assertEquals("u1", stored.get("userId"));
    }

    /** A newer version is offered; accepting downloads it and hands it to the installer. */
    @Test
    public void versionCheckAndDownload() throws Exception {
        Activity settings = openPage(1, null);
        click(settings, R.id.rl_check_update);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());

        // Robolectric only records a started service, so the test builds the service from the same
        // intent and runs its start command itself.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(service.get()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer is given the downloaded file, whose bytes must equal the body the server
        // returns for that apk path.
        assertEquals("stand-in file upload/lanveto-1.1.apk", new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath())));
    }

    /** My information shows the user; a new portrait (album → crop) is uploaded. */
    @Test
    public void myInformationWithNewPortrait() throws Exception {
        login();
        // Tag 9 in the me tab opens my information.
        Activity page = fromUserCenter(9);
        String texts = texts(page);
        assertTrue(texts, texts.contains("张伟") && texts.contains("北京蓝海机电设备有限公司"));
        pickPicture(page, R.id.iv_portrait);
        // The upload finishes asynchronously, so the test waits until the stored portrait path
        // points into /upload/.
        waitFor(() -> String.valueOf(user("u1").get("portrait")).contains("/upload/"));
        assertTrue(String.valueOf(user("u1").get("portrait")).endsWith(".jpg"));
    }

    /** A rejected user opens ID audit from my information, sees the reason, adds an ID photo and saves. */
    @Test
    public void idAuditWithPhoto() throws Exception {
        // Logging in with this mobile gives user u2, whose ID audit was rejected.
        login("13900000000");
        Activity page = next(fromUserCenter(9), R.id.tv_audit);
        assertTrue(texts(page).contains("驳回原因: 身份证照片不清晰"));
        // Clearing the name must produce this exact error text.
        type(page, R.id.et_idname, "");
        click(page, R.id.btn_save);
        assertEquals("请填写真实姓名", ((EditText) page.findViewById(R.id.et_idname)).getError().toString());

        type(page, R.id.et_idname, "李娜");
        type(page, R.id.et_idnumber, "110101199001011234");
        type(page, R.id.et_p_workunit, "上海启明智能工程有限公司");
        pickPicture(page, R.id.img_id_picture);
        click(page, R.id.btn_save);
        assertTrue(page.isFinishing());
        // A successful save moves the audit to "auditing", one of the UserVo audit states.
        assertEquals("auditing", user("u2").get("auditState"));
        @SuppressWarnings("unchecked")
        Map<String, Object> ext = (Map<String, Object>) user("u2").get("ext");
        assertEquals("李娜", ext.get("idname"));
        // The crop marker in the stored photo path shows that the picture went through cropping
        // before upload.
        assertTrue(String.valueOf(ext.get("idcardphoto")).contains("_lanveto_crop_"));
    }

    /** The user centre asks a guest to log in before the user's own pages, then opens them; settings opens for a guest. */
    @Test
    public void userCenterOpensTheUsersPages() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_me);
        // Rows in the me tab are found by a tag equal to their page number, and 37 is the orders
        // page.
        View orders = main.getWindow().getDecorView().findViewWithTag("37");
        orders.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A guest is sent to the log-in page instead of the orders page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.getWindow().getDecorView().findViewWithTag("1").performClick();
        // The default of 0 would mean the extra was missing, so reading 1 shows that settings
        // opens for a guest with its page number.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));

        // After logging in, the same row view opens page 37.
        login();
        orders.performClick();
        assertEquals(37, shadowOf(main).getNextStartedActivity().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
    }

    /** My messages by type with unread counts; reading a message removes it and clears the count. */
    @Test
    public void myMessages() {
        login();
        // Page 40, my messages, is opened directly through SimpleBackActivity, and setup runs the
        // page through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class).putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 40);
        ActivityController<SimpleBackActivity> messages = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup();
        settle();
        TextView quoteCount = (TextView) messages.get().findViewById(R.id.tv_message_quote_num);
        // The seeded data holds one unread quote message.
        assertEquals("1", quoteCount.getText().toString());
        assertTrue(texts(messages.get()).contains("工程师王强已确认您的预约"));

        Activity list = next(messages.get(), R.id.lv_message_quote);
        ListView listView = (ListView) list.findViewById(R.id.listview);
        assertTrue(texts(list).contains("收到上海启明智能工程有限公司的报价"));
        // Clicking the first row reads message n1, which then leaves the list.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        settle();
        assertFalse(texts(list).contains("收到上海启明智能工程有限公司的报价"));
        // The server marks the message read by setting its state to "yes".
        assertEquals("yes", StandInServer.records("news").stream().filter(n -> "n1".equals(n.get("id"))).findFirst().get().get("state"));

        // Pausing and resuming makes the page reload its counts, and a count of zero hides the
        // count view.
        messages.pause().resume();
        settle();
        assertEquals(View.GONE, quoteCount.getVisibility());
    }

    /** The explore tab's scan row opens the camera stand-in. */
    @Test
    public void exploreAndScan() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_explore);
        Activity scan = next(main, R.id.rl_scan);
        assertTrue(scan instanceof ScanActivity);
        assertTrue(texts(scan).contains("相机"));
    }

    // ---- helpers ----

    private static Activity next(Activity from, int clickId) {
        // After the click, next(from) returns the activity that from started.
        click(from, clickId);
        return next(from);
    }

    /**
     * Each call starts a new MainActivity, so earlier pages do not affect which row is clicked.
     */
    private static Activity fromUserCenter(int page) {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_me);
        main.getWindow().getDecorView().findViewWithTag(String.valueOf(page)).performClick();
        return next(main);
    }

    /**
     * get() throws when no user has this id, which fails the test.
     */
    private static Map<String, Object> user(String id) {
        return StandInServer.records("users").stream().filter(u -> id.equals(u.get("id"))).findFirst().get();
    }

    /** The tab of the register page with this register_type. */
    private static View registerTab(Activity page, String type) {
        // The first fragment of the page is the register page, and its child fragments are the
        // tabs.
        Fragment register = ((SimpleBackActivity) page).getSupportFragmentManager().getFragments().get(0);
        for (Fragment tab : register.getChildFragmentManager().getFragments()) {
            if (type.equals(tab.getArguments().getString("register_type"))) {
                return tab.getView();
            }
        }
        // A missing tab fails the test and names the requested type.
        throw new AssertionError("no tab " + type);
    }

    /** Fills the register form, sends the SMS code and enters it. */
    private static void fillRegister(View tab, String name, String mobile) {
        ((EditText) tab.findViewById(R.id.et_name)).setText(name);
        ((EditText) tab.findViewById(R.id.et_phone)).setText(mobile);
        // The code is only known once the server has recorded the message, so the test waits for
        // it before typing.
        tab.findViewById(R.id.btn_send_confirm_code).performClick();
        waitFor(() -> StandInServer.lastSms(mobile) != null);
        ((EditText) tab.findViewById(R.id.et_confirmed_code)).setText(StandInServer.lastSms(mobile));
        ((EditText) tab.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) tab.findViewById(R.id.et_confirmedpwd_pwd)).setText("abc123");
        // The province is chosen before the city. choose waits until each item is in its spinner's
        // adapter, so lists filled later are handled.
        choose(tab, R.id.sp_province, "山东");
        choose(tab, R.id.sp_city, "青岛");
    }

    private static void choose(View root, int spinnerId, String item) {
        Spinner spinner = (Spinner) root.findViewById(spinnerId);
        // The index is looked up again after the wait, because the value found inside the lambda
        // is not kept.
        waitFor(() -> indexOf(spinner, item) >= 0);
        spinner.setSelection(indexOf(spinner, item));
        // Settling lets the selection's listeners run before the next step.
        settle();
    }

    private static int indexOf(Spinner spinner, String item) {
        // The null-adapter check makes this return -1 until an adapter is set, so waitFor keeps
        // polling instead of throwing.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            // Items are compared with equals, so the adapter must hold the strings themselves, not
            // objects whose toString matches.
            if (item.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
