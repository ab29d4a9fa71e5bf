package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.com.lanveto.android.app.ui.activity.LoginActivity;
import cn.com.lanveto.android.app.ui.activity.MainActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.fragment.ProductDetailFragment;

/**
 * The start (README): the app under Robolectric against the stand-in, as a user opens it. Prints the texts
 * on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartTest extends AppTestCase {

    /** The launcher shows the home tab with the stand-in's recommended products. */
    @Test
    public void startShowsTheHomeTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        String texts = texts(main);
        System.out.println("== on screen ==\n" + texts);
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(texts, texts.contains("海康威视 DS-D2055NL"));
    }

    /** A page's log-in prompt opens LoginActivity; after log-in the page sees the user (its cart count). */
    @Test
    public void loginFromAPromptReachesThePage() {
        Bundle extras = new Bundle();
        extras.putString(ProductDetailFragment.PRODUCTINFO_ID, "p2");
        SimpleBackActivity detail = openPage(14, extras);
        click(detail, R.id.btn_purchase);
        LoginActivity login = (LoginActivity) next(detail);
        type(login, R.id.et_username, "13800000000");
        type(login, R.id.et_password, "1234567");
        click(login, R.id.btn_login);
        assertFalse(login.isFinishing());
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_shoppingcart_num)).getText().toString());
    }
}
