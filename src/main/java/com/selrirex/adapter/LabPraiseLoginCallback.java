/*
 * Login-dialog callback for LabPraiseClickListener; onDone is empty, so after logging in the user
 * must tap praise again.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LabPraiseLoginCallback
	implements VoidCallback
{
	final LabPraiseClickListener outer;

	LabPraiseLoginCallback(LabPraiseClickListener labpraiseclicklistener)
	{
		outer = labpraiseclicklistener;
	}

	@Override
	public final void onDone()
	{
	}
}
