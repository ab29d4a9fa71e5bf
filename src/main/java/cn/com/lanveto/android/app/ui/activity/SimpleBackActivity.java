package cn.com.lanveto.android.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;

/**
 * Shows the page that the int extra BUNDLE_KEY_PAGE names. The page reads its input from this
 * activity's intent; back presses and activity results go to the page first.
 */
public class SimpleBackActivity extends AppCompatActivity {
    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    private static final String TAG_PAGE = "simple_back_page";

    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_fragment);
        SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        setTitle(page.getTitle());
        mFragment = getSupportFragmentManager().findFragmentByTag(TAG_PAGE);
        if (mFragment == null) {
            mFragment = Fragment.instantiate(this, page.getClz().getName());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment, TAG_PAGE).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment instanceof BaseFragment && ((BaseFragment) mFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request made by a fragment itself carries its index in the high bits and reaches it
        // through super; one made on this activity is handed to the page here.
        if ((requestCode >> 16) == 0) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
