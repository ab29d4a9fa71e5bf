/*
 * Shows three tappable rows, each opening a drop-down popup that lists the same six options.
 * Picking an option writes it into that row's text view and passes the chosen position back to the
 * row's adapter. setupViews builds one list, adapter and popup per row. The middle popup reports
 * picks to this activity's onItemClick. The left and right popups get a new anonymous listener
 * each time they are opened.
 */
package cn.com.lanveto.android.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.widget.AbstractSpinerAdapter;
import cn.com.lanveto.android.app.ui.widget.CustemObject;
import cn.com.lanveto.android.app.ui.widget.CustemSpinerAdapter;
import cn.com.lanveto.android.app.ui.widget.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

public class SpinerWindowDemoActivity extends Activity implements View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener
{
	private ImageButton mBtnDropDown,mBtnDropDown_left,mBtnDropDown_right;
	private TextView mTView,mTView_left,mTView_right;
	private View lv_popwindow;
	private View rlView,rlView_left,rlView_right;
	private View mRootView;
	/**
	 * One popup, list and adapter per row, so each row keeps its own selection.
	 */
	private SpinerPopWindow mSpinerPopWindow,mSpinerPopWindow_left,mSpinerPopWindow_right;
	
	private List<CustemObject> nameList = new ArrayList<CustemObject>();
	private List<CustemObject> nameList_left = new ArrayList<CustemObject>();
	private List<CustemObject> nameList_right = new ArrayList<CustemObject>();
	private AbstractSpinerAdapter mAdapter,mAdapter_left,mAdapter_right;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popwindow_main);
		setupViews();
	}

	/**
	 * Views are found first, then click listeners are attached, then the lists, adapters and
	 * popups are built. Clicks are only handled after onCreate returns, so every popup exists by
	 * the time one is opened.
	 */
	private void setupViews()
	{
		lv_popwindow = findViewById(R.id.lv_popwindow);
		mRootView = findViewById(R.id.rootView);

		/*中间*/
		rlView = findViewById(R.id.ll_lowwarn);
		mTView = (TextView) findViewById(R.id.tv_value);
		mBtnDropDown = (ImageButton) findViewById(R.id.bt_dropdown);

		/*左边*/
		rlView_left = findViewById(R.id.ll_lowwarn_left);
		mTView_left = (TextView) findViewById(R.id.tv_value_left);
		mBtnDropDown_left = (ImageButton) findViewById(R.id.bt_dropdown_left);

		/*右边*/
		rlView_right = findViewById(R.id.ll_lowwarn_right);
		mTView_right = (TextView) findViewById(R.id.tv_value_right);
		mBtnDropDown_right = (ImageButton) findViewById(R.id.bt_dropdown_right);
		rlView.setOnClickListener(this);
		rlView_left.setOnClickListener(this);
		rlView_right.setOnClickListener(this);


		//------------------中间
		String []names ={"全部","我要方案","现场施工","设备维护","平台担保","其他需求"};
		for (int i = 0; i< names.length;i++){
			// Each label is wrapped in a CustemObject. refreshData gets position 0, the same
			// argument that setSelectedItem later passes for a pick.
			CustemObject object = new CustemObject();
			object.data = names[i];
			nameList.add(object);
		}

		mAdapter = new CustemSpinerAdapter(this);
		mAdapter.refreshData(nameList, 0);
		
		mSpinerPopWindow = new SpinerPopWindow(this);
		mSpinerPopWindow.setAdatper(mAdapter);
		// Middle selections go through this activity's onItemClick to setSelectedItem.
		mSpinerPopWindow.setItemListener(this);




		//--------------左边
		String []names_left ={"全部","我要方案","现场施工","设备维护","平台担保","其他需求"};
		for (int i = 0; i< names_left.length;i++){
			CustemObject object = new CustemObject();
			object.data = names_left[i];
			nameList_left.add(object);
		}

		mAdapter_left = new CustemSpinerAdapter(this);
		mAdapter_left.refreshData(nameList_left, 0);

		mSpinerPopWindow_left = new SpinerPopWindow(this);
		mSpinerPopWindow_left.setAdatper(mAdapter_left);
		// This listener is replaced the first time showSpinWindowLeft runs, before the popup is
		// ever shown. The right popup works the same way.
		mSpinerPopWindow_left.setItemListener(this);

		//---------------右边
		String []names_right ={"全部","我要方案","现场施工","设备维护","平台担保","其他需求"};
		for (int i = 0; i< names_right.length;i++){
			CustemObject object = new CustemObject();
			object.data = names_right[i];
			nameList_right.add(object);
		}

		mAdapter_right = new CustemSpinerAdapter(this);
		mAdapter_right.refreshData(nameList_right, 0);

		mSpinerPopWindow_right = new SpinerPopWindow(this);
		mSpinerPopWindow_right.setAdatper(mAdapter_right);
		mSpinerPopWindow_right.setItemListener(this);
	}

	@Override
	public void onClick(View v){
		// Clicks are dispatched by view id to the matching row's popup.
		switch(v.getId()){
			case R.id.ll_lowwarn_left:{
				showSpinWindowLeft();
				break;
			}

			case R.id.ll_lowwarn_right:{
				showSpinWindowRight();
				break;
			}

			case R.id.ll_lowwarn: {
				showSpinWindow();
				break;
			}

			default:
				break;
		}

	}

	private void setSelectedItem(int pos)
	{
		// Shows the picked middle option in mTView and gives its position to the middle adapter.
		if (pos >= 0&& pos <= nameList.size())
		{
			CustemObject value = nameList.get(pos);
			mTView.setText(value.toString());
			mAdapter.refreshData(nameList,pos);
		}
	}


	private void showSpinWindow()
	{
		Log.e("", "showSpinWindow");
		// The middle popup takes mTView's width and drops below it. The left and right popups take
		// lv_popwindow's width instead.
		mSpinerPopWindow.setWidth(mTView.getWidth());
		mSpinerPopWindow.showAsDropDown(mTView);
	}

	private void showSpinWindowLeft()
	{
		Log.e("", "showSpinWindowLeft");
		mSpinerPopWindow_left.setWidth(lv_popwindow.getWidth());
		mSpinerPopWindow_left.showAsDropDown(mTView_left);
		// A new listener is installed on every open, replacing the one set in setupViews. It
		// updates only the left row's text and adapter.
		mSpinerPopWindow_left.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			@Override
			public void onItemClick(int pos) {
				if (pos >= 0&& pos <= nameList_left.size())
				{
					CustemObject value = nameList_left.get(pos);
					mTView_left.setText(value.toString());
					mAdapter_left.refreshData(nameList_left,pos);
				}
			}
		});

	}

	private void showSpinWindowRight()
	{
		Log.e("", "showSpinWindowRight");
		mSpinerPopWindow_right.setWidth(lv_popwindow.getWidth());
		mSpinerPopWindow_right.showAsDropDown(mTView_right);
		// Like the left row, this handles picks for the right row's list, text view and adapter
		// only.
		mSpinerPopWindow_right.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			@Override
			public void onItemClick(int pos) {
				if (pos >= 0&& pos <= nameList_right.size())
				{
					CustemObject value = nameList_right.get(pos);
					mTView_right.setText(value.toString());
					mAdapter_right.refreshData(nameList_right,pos);
				}
			}
		});

	}



	@Override
	public void onItemClick(int pos)
	{
		// Receives picks only from the middle popup, since the left and right listeners are
		// replaced before their popups first show.
		setSelectedItem(pos);
	}


}
