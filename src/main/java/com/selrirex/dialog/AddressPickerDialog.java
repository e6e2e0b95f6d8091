/*
 * Shows a bottom-anchored, screen-wide dialog with three linked WheelViews filled from DBArea. The
 * first wheel lists getArea1s. The second lists getArea2s for the pcode of the first wheel's
 * selected item, and the third lists getArea3s for the pcode of the second wheel's selected item.
 * ProvinceWheelListener and CityWheelListener read the package-private fields to refill the lower
 * wheels after a scroll, and use the two scrolling flags to skip a refill while the other wheel is
 * still moving. popuptime_right passes the three selected names to a TripleStringCallback, and
 * popuptime_left only dismisses.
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
import com.selrirex.callback.TripleStringCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.wheel.ItemWheelAdapter;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * The Class AddressPickerDialog is used as a dialog to show a picker dialog to
 * ask user to input the address.
 */
public final class AddressPickerDialog extends AlertDialog implements View.OnClickListener{

	/**
	 * Set in onCreate, so it stays null until the dialog is first created.
	 */
	private Window window = null;

	/** The context. */
	private Context context;
	
	/** The db area. */
	DBArea dbArea;

	/** The province wheel. */
	WheelView provinceWheel;

	/** The city wheel. */
	WheelView cityWheel;

	/** The district wheel. */
	WheelView districtWheel;

	/** The provinces. */
	List<Item> provinces;

	/** The province scrolling. */
	boolean provinceScrolling = false;

	/** The city scrolling. */
	boolean cityScrolling = false;

	/** The callback. */
	private TripleStringCallback callback;

	/**
	 * Instantiates a new address picker dialog.
	 * 
	 * @param context
	 *            the context
	 * @param callback
	 *            the callback
	 */
	public AddressPickerDialog(Context context, TripleStringCallback callback) {
		super(context);
		this.context = context;

		this.callback = callback;

	}

	/* (non-Javadoc)
	 * @see android.app.AlertDialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_campaign_address);

		window = this.getWindow();
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		
		provinceWheel = (WheelView) findViewById(R.id.popuptime_hour);
		cityWheel = (WheelView) findViewById(R.id.popuptime_minute);
		districtWheel = (WheelView) findViewById(R.id.popuptime_second);

		// The cast requires the constructor's context to be an Activity; the screen width makes
		// the bottom dialog span the full screen.
		int width = ScreenUtils.getScreenWidth((Activity) context);

		window.setLayout(width, LayoutParams.WRAP_CONTENT);
		
		provinceWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		cityWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		districtWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));

		provinceWheel.applyDefaultStyle();
		cityWheel.applyDefaultStyle();
		districtWheel.applyDefaultStyle();

		// Built once here and reused for every lookup by populateCity, onClick and both scroll
		// listeners.
		dbArea = new DBArea(context);
		
		// Index i of the first wheel maps to provinces.get(i); this same list is read later to
		// turn the wheel index back into an item and its pcode.
		provinces = dbArea.getArea1s();
		ItemWheelAdapter provinceAdapter = new ItemWheelAdapter<Item>(context,
				provinces);
		provinceWheel.setViewAdapter(provinceAdapter);

		// - city
		populateCity(
				cityWheel,
				dbArea.getArea2s(provinces.get(provinceWheel.getCurrentItem())
						.getPcode()));
		// Unlike populateCity, this call has no try block, so the first-level list and the
		// second-level list of the initially selected item must be non-empty for onCreate to
		// finish.
		populateDistrict(districtWheel, dbArea.getArea3s(dbArea
				.getArea2s(provinces.get(provinceWheel.getCurrentItem()).getPcode())
				.get(cityWheel.getCurrentItem()).getPcode()));
		// The listeners are added only after the initial fill, so that fill runs none of them.
		provinceWheel.addScrollingListener(new ProvinceWheelListener(this));
		cityWheel.addScrollingListener(new CityWheelListener(this));

		findViewById(R.id.popuptime_left).setOnClickListener(
				this);
		findViewById(R.id.popuptime_right).setOnClickListener(
				this);
	}

	/**
	 * Fills the city wheel and refreshes the district wheel.
	 * 
	 * @param menuView
	 *            the menu view
	 * @param area4s
	 *            the cities
	 */
	final void populateCity(WheelView menuView, List<Item> area4s) {
		// Any exception, such as get on an empty second-level list, is swallowed and leaves the
		// third wheel as it was.
		try {
			menuView.setViewAdapter(new ItemWheelAdapter(context,
					area4s));
			// Resetting to the first entry keeps the second-wheel index inside the new, possibly
			// shorter list before that index is used below.
			menuView.setCurrentItem(0);
			// The second-level list is fetched again instead of reusing area4s, so the two match
			// only when the caller passed getArea2s for the selected first-level item, as both
			// callers do.
			List<Item> arearegions = dbArea.getArea3s(dbArea
					.getArea2s(provinces.get(provinceWheel.getCurrentItem())
							.getPcode())
					.get(cityWheel.getCurrentItem()).getPcode());
			this.populateDistrict(districtWheel, arearegions);
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the district wheel.
	 * 
	 * @param menuView
	 *            the menu view
	 * @param area4s
	 *            the districts
	 */
	final void populateDistrict(WheelView menuView, List<Item> area4s) {
		// A new adapter plus index 0 keeps the old third-wheel position from carrying over to the
		// new list.
		menuView.setViewAdapter(new ItemWheelAdapter(context,
				area4s));
		menuView.setCurrentItem(0);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.popuptime_left:
			this.dismiss();
			break;
		case R.id.popuptime_right:
			String province = null;
			String city = null;
			String district = null;
			try {
				// Each name is looked up again from dbArea with the current indices; an exception
				// stops the chain and leaves that name and the later ones null.
				province = provinces.get(provinceWheel.getCurrentItem()).getName();
				city = dbArea.getArea2s(provinces.get(provinceWheel.getCurrentItem()).getPcode()).get(cityWheel.getCurrentItem()).getName();
				district = dbArea.getArea3s(dbArea.getArea2s(provinces.get(provinceWheel.getCurrentItem()).getPcode()).get(cityWheel.getCurrentItem()).getPcode()).get(districtWheel.getCurrentItem()).getName();
			} catch (Exception e) {
				
			}
			
			// Nulls become empty strings, so the callback always gets three non-null strings; e.g.
			// a failed third-level lookup yields (province, city, "").
			province = (province==null?"":province);
			city = (city==null?"":city);
			district = (district==null?"":district);
			callback.onResult(province,city,district);
			this.dismiss();
			break;
		}
	}

}
