package cn.com.lanveto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class SupplyShotTmpTest extends AppTestCase {
    static void shot(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/supply/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test public void shots() throws Exception {
        login();
        shot(openPage(28, null), "p28");
        shot(openPage(29, null), "p29");
        shot(openPage(42, null), "p42");
        shot(openPage(30, null), "p30");
        shot(openPage(24, null), "p24");
        shot(openPage(23, null), "p23");
        android.os.Bundle e = new android.os.Bundle(); e.putString("supplyaskingid", "sa3");
        shot(openPage(27, e), "p27");
        shot(openPage(22, null), "p22");
    }
}
