/*
 * Opens the LabGroups screen from MainHomeLabAdapter's context with a slide transition; the
 * context must be an Activity because of the cast.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selrirex.activity.LabGroups;
import com.yufan.selrirex.R;

final class OpenLabGroupsListener implements View.OnClickListener {
	final MainHomeLabAdapter owner;

	OpenLabGroupsListener(MainHomeLabAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// overridePendingTransition has to come right after startActivity so that it applies to
		// this launch.
		owner.context.startActivity(new Intent(owner.context, LabGroups.class));
		((Activity) owner.context).overridePendingTransition(
				R.anim.umeng_fb_slide_in_from_right,
				R.anim.umeng_fb_slide_out_from_left);
	}
}
