package com.selrirex.dialog;

import com.selrirex.wheel.ArrayWheelAdapter;
import com.selrirex.wheel.WheelView;

final class CityScrollListener2 implements com.selrirex.wheel.g {
	final CityPickerDialog2 dialog;

	@Override
	public final void a() {
		dialog.isScrolling = true;
	}

	@Override
    public final void a(WheelView wheel) {
		// Clears the flag first so ProvinceScrollListener2 resumes, then rebuilds the brand names
		// for the index from provinceWheel.e().
		dialog.isScrolling = false;
		int index = dialog.provinceWheel.e();
		String[] brand = new String[dialog.cookers.get(index).getBrand().length];
		for (int i = 0; i < dialog.cookers.get(index).getBrand().length; i++) {
			brand[i] = dialog.cookers.get(index).getBrand()[i].getBrand();
		}
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayWheelAdapter currentCitys = new ArrayWheelAdapter(dialog.context, brand);
		currentCitys.setTextSize(18);
		dialog.cityWheel.a(currentCitys);
		// Uses the same middle index as ProvinceScrollListener2: length / 2, which is 0 for an
		// empty brand array.
		dialog.cityWheel.a(dialog.cookers.get(index).getBrand().length / 2);
		
	}

	CityScrollListener2(CityPickerDialog2 cityPickerDialog) {
		dialog = cityPickerDialog;
	}
}
