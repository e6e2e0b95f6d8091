/*
 * Writes a string handed back by a picker into the startTimeText view of the AddCampaign screen.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class AddressTextCallback implements StringCallback {
	
	final AddCampaign campaign;

	AddressTextCallback(AddCampaign addCampaign) {
		this.campaign = addCampaign;
	}

	@Override
	public final void onString(String data) {
		campaign.startTimeText.setText(data);
	}
	
}
