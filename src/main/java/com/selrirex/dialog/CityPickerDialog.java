/*
 * Builds a bottom-anchored two-wheel picker whose city wheel is refilled from DBArea every time
 * the province wheel stops scrolling. onCreate loads the provinces once, fills in the cities of
 * the current province, and wires up the scroll listener and both buttons. showCities keeps the
 * cities field in step with the province wheel, and onClick turns both wheels' current indices
 * into entries from those two lists.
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

import com.selrirex.bean.DBArea;
import com.selrirex.bean.Item;
import com.selrirex.callback.MessageCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.wheel.ItemWheelAdapter;
import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * Bottom picker for a province and one of its cities (from the area database). Confirming sends
 * the city as the text and "province<>city" as the key; cancelling calls onEmpty.
 */
public final class CityPickerDialog extends AlertDialog implements View.OnClickListener {
	/**
	 * Must be an Activity, because onCreate casts it to size the window to the screen width.
	 */
	private Context context;
	private MessageCallback callback;
	private DBArea dbArea;
	List<Item> provinces;
	/**
	 * provinces is loaded once in onCreate, but cities is replaced on every showCities, so the
	 * lookups in onClick always use the list that matches the current province.
	 */
	List<Item> cities;
	WheelView provinceWheel;
	WheelView cityWheel;

	public CityPickerDialog(Context context, MessageCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_city);
		Window window = getWindow();
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ScreenUtils.getScreenWidth((Activity) context), LayoutParams.WRAP_CONTENT);
		provinceWheel = (WheelView) findViewById(R.id.dialog_city_Province);
		cityWheel = (WheelView) findViewById(R.id.dialog_city_City);
		provinceWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		cityWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		provinceWheel.applyDefaultStyle();
		cityWheel.applyDefaultStyle();
		dbArea = new DBArea(context);
		provinces = dbArea.getArea1s();
		provinceWheel.setViewAdapter(new ItemWheelAdapter<Item>(context, provinces));
		// Fills the city wheel once before any scroll happens, so confirming without scrolling
		// still has a city list to read from.
		showCities();
		provinceWheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted() {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				showCities();
			}
		});
		findViewById(R.id.dialog_city_left).setOnClickListener(this);
		findViewById(R.id.dialog_city_right).setOnClickListener(this);
	}

	/** Fills the city wheel with the cities of the selected province, starting at the first. */
	final void showCities() {
		// With no provinces, the empty province list itself is reused as cities, which avoids a
		// get on an empty list that would throw.
		cities = provinces.isEmpty() ? provinces
				: dbArea.getArea2s(provinces.get(provinceWheel.getCurrentItem()).getPcode());
		cityWheel.setViewAdapter(new ItemWheelAdapter<Item>(context, cities));
		cityWheel.setCurrentItem(0);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_city_left:
			callback.onEmpty();
			dismiss();
			break;
		case R.id.dialog_city_right:
			// An empty city list leaves nothing to report: the dialog closes and neither onMessage
			// nor onEmpty is called. Example: with province "A" and city "B", this sends
			// onMessage("B") and then onMessagePair("A<>B", "B").
			if (!cities.isEmpty()) {
				String province = provinces.get(provinceWheel.getCurrentItem()).getName();
				String city = cities.get(cityWheel.getCurrentItem()).getName();
				callback.onMessage(city);
				callback.onMessagePair(province + "<>" + city, city);
			}
			dismiss();
			break;
		}
	}
}
