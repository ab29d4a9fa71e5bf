package cn.com.lanveto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.ui.activity.LoginActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.common.AsyncHttpClient.ApiHttpClient;
import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in backend runs in this JVM, back at its seed before each test; the
 * app runs under Robolectric as the manifest joins it (AppContext, then the activity a test starts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static CountingPool pool;

    @Before
    public void startStandIn() {
        StandInServer.start();
        StandInServer.reset();
        pool = new CountingPool();
        ApiHttpClient.getHttpClient().setThreadPool(pool);
    }

    /** Runs the main looper until no HTTP request is in flight and nothing is queued, or 20 s pass. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pool.inFlight.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            sleep(20);
        }
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        settle();
    }

    /** Logs in through LoginActivity, as the un_login prompts do; the demo users' password is 123456. */
    protected static void login(String mobile) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        if (!AppContext.getInstance().isLogin()) {
            throw new AssertionError("log-in failed");
        }
    }

    /** Logs in the demo user 13800000000 (u1). */
    protected static void login() {
        login("13800000000");
    }

    /** Opens page N the way the app does: SimpleBackActivity with BUNDLE_KEY_PAGE and the caller's extras. */
    protected static SimpleBackActivity openPage(int page, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page);
        return start(SimpleBackActivity.class, intent);
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        A activity = controller.setup().get();
        settle();
        return activity;
    }

    /** The next activity the given one started, built and shown. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** All texts that the visible views of a tree show, joined by new lines. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the picture view, chooses the album in the dialog it opens, then answers the pick and the crop. */
    protected static void pickPicture(Activity page, int pictureId) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(page, pictureId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        File picture = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        answer(page, new Intent().setData(Uri.fromFile(picture)));
        File crop = new File(((Uri) shadowOf(page).peekNextStartedActivityForResult().intent.getParcelableExtra("output")).getPath());
        crop.getParentFile().mkdirs();
        Files.copy(picture.toPath(), crop.toPath());
        answer(page, null);
    }

    private static void answer(Activity page, Intent data) {
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        settle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The app's HTTP pool, counting each request from its submission to the end of its run (after its answer is posted). */
    private static final class CountingPool extends ThreadPoolExecutor {
        final AtomicInteger inFlight = new AtomicInteger();

        CountingPool() {
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable task) {
            inFlight.incrementAndGet();
            super.execute(task);
        }

        @Override
        protected void afterExecute(Runnable task, Throwable error) {
            inFlight.decrementAndGet();
        }
    }
}
