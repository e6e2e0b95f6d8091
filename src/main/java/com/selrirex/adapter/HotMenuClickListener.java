/*
 * Click handler that HotMenuAdapter binds to a row. It forwards the row position captured at bind
 * time to the adapter's item click listener, which must still be non-null when the row is clicked.
 */
package com.selrirex.adapter;

import android.view.View;

final class HotMenuClickListener
	implements android.view.View.OnClickListener
{
	final HotMenuAdapter.HotMenuViewHolder holder;
	final int position;

	HotMenuClickListener(HotMenuAdapter hotmenuadapter, HotMenuAdapter.HotMenuViewHolder viewholder, int i)
	{
		adapter = hotmenuadapter;
		holder = viewholder;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
		adapter.itemClickListener.onItemClick(position);
	}

	final HotMenuAdapter adapter;
}
