/*
 * Specializes AbstractSpinerAdapter to CustemObject items, adding only a context constructor.
 */
package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject> {

	public CustemSpinerAdapter(Context context) {
		super(context);
	}
	
}
