/*
 * Starts the PushLab screen when the empty-list tip in LabTopicFragment is tapped, then finishes
 * the current activity and plays the open animation.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;

import com.selrirex.activity.PushLab;

// Referenced classes of package com.selrirex.fragment:
//            LabTopicFragment

final class LabAddClickListener implements View.OnClickListener {
	final LabTopicFragment fragment;

	LabAddClickListener(LabTopicFragment labTopicFragment) {
		fragment = labTopicFragment;
	}

	public final void onClick(View view) {
		fragment.startActivity(new Intent(fragment.context, PushLab.class));
		// Finishing the host means that leaving PushLab does not return to this screen.
		fragment.getActivity().finish();
		fragment.openActivityAnim();
	}
}
