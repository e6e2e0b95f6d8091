/*
 * Listens to the second wheel of AddressPickerDialog and sets cityScrolling while that wheel
 * moves. When a scroll ends and the first wheel is not moving, it refills the third wheel from
 * getArea3s of the selected second-level pcode.
 */
package com.selrirex.dialog;

import com.selrirex.wheel.OnWheelScrollListener;
import com.selrirex.wheel.WheelView;

final class CityWheelListener implements OnWheelScrollListener{
	
	final AddressPickerDialog dialog;
	
	CityWheelListener(AddressPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void onScrollingStarted() {
		dialog.cityScrolling = true;
	}

	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// Lookup errors such as an out-of-range index are swallowed, and the flag is still cleared
		// afterwards.
		try {
			if (!dialog.provinceScrolling) {
				dialog.populateDistrict(dialog.districtWheel, dialog.dbArea.getArea3s(dialog.dbArea.getArea2s(dialog.provinces.get(dialog.provinceWheel.getCurrentItem()).getPcode())
						.get(dialog.cityWheel.getCurrentItem()).getPcode()));
			}
		} catch (Exception e) {
		}

		dialog.cityScrolling = false;
	}
}
