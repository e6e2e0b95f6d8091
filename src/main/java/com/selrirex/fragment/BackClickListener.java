/*
 * Closes the host activity when the clicked view is tapped, then runs the fragment's close
 * animation.
 */
package com.selrirex.fragment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final LabAnswerFragment fragment;

	BackClickListener(LabAnswerFragment labAnswerFragment) {
		fragment = labAnswerFragment;
	}

	public final void onClick(View view) {
		fragment.getActivity().finish();
		fragment.closeActivityAnim();
	}
}
