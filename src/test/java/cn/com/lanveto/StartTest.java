package cn.com.lanveto;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.com.lanveto.android.app.ui.activity.MainActivity;

/**
 * The start (README): the app under Robolectric against the stand-in, as a user opens it. Prints the texts
 * on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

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
}
