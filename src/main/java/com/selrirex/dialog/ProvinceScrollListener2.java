/*
 * Rebuilds CityPickerDialog2's brand wheel for the cooker at each new index of the cooker wheel,
 * except while a drag is in progress.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.ArrayWheelAdapter;
import com.selrirex.wheel.ValueChangeListener;

final class ProvinceScrollListener2 implements ValueChangeListener {
	final CityPickerDialog2 dialog;

	ProvinceScrollListener2(CityPickerDialog2 cityPickerDialog) {
		dialog = cityPickerDialog;
	}

	@Override
	public final void onValueChanged(int index) {
		if (!dialog.isScrolling) {
			String[] brand = new String[dialog.cookers.get(index).getBrand().length];
			for (int i = 0; i < dialog.cookers.get(index).getBrand().length; i++) {
				brand[i] = dialog.cookers.get(index).getBrand()[i].getBrand();
			}
			@SuppressWarnings({ "unchecked", "rawtypes" })
			ArrayWheelAdapter brandName = new ArrayWheelAdapter(dialog.context, brand);
			brandName.setTextSize(18);
			dialog.cityWheel.setViewAdapter(brandName);
			// Centres the selection at length / 2, e.g. 5 brands pick index 2 and 1 brand picks 0.
			dialog.cityWheel.setCurrentItem(dialog.cookers.get(index).getBrand().length / 2);
		}
	}
}
