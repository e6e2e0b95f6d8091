/*
 * Receives a picked province, city and district, shows each in its own text view on the
 * AddCampaign screen, and stores one combined address string on that screen.
 */
package com.selrirex.activity;

import android.widget.TextView;

import com.selrirex.callback.TripleStringCallback;
import com.yufan.selrirex.R;

final class AddressSelectCallback implements TripleStringCallback {
	
	final AddCampaign campaign;

	AddressSelectCallback(AddCampaign addCampaign) {
		this.campaign = addCampaign;
	}

	@Override
	public final void onResult(String province, String city, String district) {
		((TextView) campaign.findViewById(R.id.addCampaign_tv_address_s1)).setText(province);
		((TextView) campaign.findViewById(R.id.addCampaign_tv_address_s2)).setText(city);
		((TextView) campaign.findViewById(R.id.addCampaign_tv_address_s3)).setText(district);

		// Drops a repeated level so it is not written twice: province "A", city "A", district "B"
		// gives "AB", and a city equal to its district gives province plus city.
		if (province.equals(city)) {
			campaign.address = province + district;
		} else if (city.equals(district)) {
			campaign.address = province + city;
		} else {
			campaign.address = province + city + district;
		}
	}
	
}
