// A stand-in for the camera scanner (a camera device cannot be had here): it only tells so; back closes it.
package cn.com.lanveto.android.app.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("扫一扫：本机没有可用的相机");
        setContentView(text);
    }
}
