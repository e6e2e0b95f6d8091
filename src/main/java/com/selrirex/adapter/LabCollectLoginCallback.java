/*
 * Login-dialog callback for LabCollectClickListener; its onDone does nothing, so the collect tap
 * is not repeated after login.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LabCollectLoginCallback
	implements VoidCallback
{
	final LabCollectClickListener listener;
	LabCollectLoginCallback(LabCollectClickListener listener0)

	{
		listener = listener0;
	}

	@Override
	public final void onDone()
	{
	}
}
