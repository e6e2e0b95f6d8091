/*
 * Rebuilds the brand wheel of CityPickerDialog2 once a drag on the cooker wheel ends. It marks the
 * drag through the shared isScrolling flag, so the per-change rebuild in ProvinceScrollListener2
 * is held off meanwhile.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ArrayWheelAdapter;
import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

final class CityScrollListener2 implements OnWheelScrollListener {
	final CityPickerDialog2 dialog;

	@Override
	public final void onScrollingStarted() {
		dialog.isScrolling = true;
	}

	@Override
    public final void onScrollingFinished(WheelView wheel) {
		// Clears the flag first so ProvinceScrollListener2 resumes, then rebuilds the brand names
		// for the index from provinceWheel.getCurrentItem().
		dialog.isScrolling = false;
		int index = dialog.provinceWheel.getCurrentItem();
		String[] brand = new String[dialog.cookers.get(index).getBrand().length];
		for (int i = 0; i < dialog.cookers.get(index).getBrand().length; i++) {
			brand[i] = dialog.cookers.get(index).getBrand()[i].getBrand();
		}
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayWheelAdapter currentCitys = new ArrayWheelAdapter(dialog.context, brand);
		currentCitys.setTextSize(18);
		dialog.cityWheel.setViewAdapter(currentCitys);
		// Centres the selection at length / 2: five brands select index 2, four select 2, one
		// selects 0.
		dialog.cityWheel.setCurrentItem(dialog.cookers.get(index).getBrand().length / 2);
		
	}

	CityScrollListener2(CityPickerDialog2 cityPickerDialog) {
		dialog = cityPickerDialog;
	}
}
