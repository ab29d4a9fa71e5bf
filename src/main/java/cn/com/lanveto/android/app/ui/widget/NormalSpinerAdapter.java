/*
 * Specializes AbstractSpinerAdapter to plain String items, adding only a context constructor.
 */
package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

	public NormalSpinerAdapter(Context context) {
		super(context);
	}
	
}
