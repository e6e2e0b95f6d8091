/*
 * Login-dialog callback for AttentionClickListener2; its completion does nothing, so the follow
 * tap is not repeated after login.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class AttentionLoginCallback
	implements VoidCallback
{
	final AttentionClickListener2 outer;

	AttentionLoginCallback(AttentionClickListener2 attentionclicklistener2)
	{
		outer = attentionclicklistener2;
	}

	@Override
	public final void onDone()
	{
	}
}
