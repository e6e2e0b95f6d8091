/*
 * Listens to AddressPickerDialog's first wheel and sets provinceScrolling while it moves. When a
 * scroll ends while the second wheel is still, it refills the second and third wheels through
 * populateCity.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

final class ProvinceWheelListener implements OnWheelScrollListener{
	
	final AddressPickerDialog dialog;
	
	ProvinceWheelListener(AddressPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingStarted() {
		dialog.provinceScrolling = true;
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		if (!dialog.cityScrolling) {
			dialog.populateCity(dialog.cityWheel,
					dialog.dbArea.getArea2s(dialog.provinces.get(dialog.provinceWheel.getCurrentItem())
							.getPcode()));
		}
		dialog.provinceScrolling = false;
	}
}
