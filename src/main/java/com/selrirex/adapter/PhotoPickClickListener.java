/*
 * Click handler for a CachedAddMenuAdapter row that opens an ImagePickDialog. It passes a
 * PhotoPickCallback, which reads this listener's host and position once a choice is made.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.dialog.ImagePickDialog;

final class PhotoPickClickListener implements android.view.View.OnClickListener
{
	final int position;

	PhotoPickClickListener(CachedAddMenuAdapter adapter, int i)
	{
		host = adapter;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
		new ImagePickDialog(host.context, new PhotoPickCallback(this)).show();
	}

	final CachedAddMenuAdapter host;
}
