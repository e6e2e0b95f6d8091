/*
 * Receives the choice from the image pick dialog. camera starts takePhoto on the
 * CachedAddMenuAdapter host, and any other string starts pickImage. Then the host's position is
 * set to the tapped row.
 */
package com.selrirex.adapter;

import com.selrirex.callback.StringCallback;

final class PhotoPickCallback
	implements StringCallback
{
	final PhotoPickClickListener outer;

	PhotoPickCallback(PhotoPickClickListener photopickclicklistener)
	{
		outer = photopickclicklistener;
	}

	@Override
	public final void onString(String s)
	{
		if (s.equals("camera"))
		{
			outer.host.takePhoto();
		} else
		{
			outer.host.pickImage();
		}
		outer.host.position = outer.position;
	}
}
