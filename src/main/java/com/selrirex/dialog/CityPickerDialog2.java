/*
 * Shows a bottom sheet with two wheels: the left lists cooker names from the cookers list, and the
 * right lists the brand names of the selected cooker. Two listeners on provinceWheel rebuild
 * cityWheel. ProvinceScrollListener2 does so on each value change while isScrolling is false, and
 * CityScrollListener2 does so when a drag ends. The confirm button reports the chosen pair to the
 * MessageCallback, the other button reports onEmpty, and both close the dialog.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.selrirex.bean.KitchenUtilsBean;
import com.selrirex.callback.MessageCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.wheel.AbstractWheelTextAdapter;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class CityPickerDialog2 extends AlertDialog implements View.OnClickListener {
	/**
	 * Right wheel; the listeners replace its adapter whenever the cooker changes, so its index is
	 * read against the current cooker's brand array.
	 */
	WheelView						cityWheel;
	WheelView						provinceWheel;
	private Window					window		= null;
	/**
	 * CityScrollListener2.onScrollingStarted() sets this true and its onScrollingFinished sets it false. While it is true,
	 * ProvinceScrollListener2 skips rebuilding the brand wheel.
	 */
	boolean							isScrolling	= false;
	Context							context;
	/**
	 * Held by reference and read by the adapter and both listeners; each entry's getBrand() array
	 * fills the right wheel.
	 */
	ArrayList<KitchenUtilsBean>		cookers;
	private MessageCallback	callback;

	public CityPickerDialog2(Context context, ArrayList<KitchenUtilsBean> cookers, MessageCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		this.cookers = cookers;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_city);
		window = getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		// The context must be an Activity, as it is cast to measure the screen; the window spans
		// the full width and wraps its height.
		int width = ScreenUtils.getScreenWidth((Activity) context);
		window.setLayout(width, LayoutParams.WRAP_CONTENT);
		provinceWheel = (WheelView) findViewById(R.id.dialog_city_Province);
		cityWheel = (WheelView) findViewById(R.id.dialog_city_City);
		provinceWheel.initBehavior();
		cityWheel.initBehavior();
		provinceWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		cityWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		provinceWheel.applyDefaultStyle();
		cityWheel.applyDefaultStyle();
		// Only the left wheel gets an adapter here; the right wheel is filled by the listeners
		// added next.
		provinceWheel.setViewAdapter(new CookerWheelAdapter(context));
		provinceWheel.addChangingListener(new ProvinceScrollListener2(this));
		provinceWheel.addScrollingListener(new CityScrollListener2(this));
		provinceWheel.setCurrentItem(1);
		findViewById(R.id.dialog_city_left).setOnClickListener(this);
		findViewById(R.id.dialog_city_right).setOnClickListener(this);
	}

	@Override
    public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_city_left:
			callback.onEmpty();
			dismiss();
			break;

		case R.id.dialog_city_right:
			// The text is "cooker/brand"; onMessagePair then gets the brand name and the
			// cooker's id.
			callback.onMessage(cookers.get(provinceWheel.getCurrentItem()).getCooker() + "/" + cookers.get(provinceWheel.getCurrentItem()).getBrand()[cityWheel.getCurrentItem()].getBrand());
			// Both values come from the wheels' current indices, so cityWheel's index is applied
			// to the brand array of the cooker at provinceWheel's index.
			callback.onMessagePair(cookers.get(provinceWheel.getCurrentItem()).getBrand()[cityWheel.getCurrentItem()].getBrand(), cookers.get(provinceWheel.getCurrentItem()).getId());
			dismiss();
			break;
		}

	}

	public final class CookerWheelAdapter extends AbstractWheelTextAdapter {

		protected CookerWheelAdapter(Context context) {
			super(context);
		}

		@Override
		public final int getItemsCount() {
			// Reads the list live, so the wheel's count follows the cookers list.
			return cookers.size();
		}

		@Override
		protected final CharSequence getItemText(int index) {
			return cookers.get(index).getCooker();
		}
	}
}
