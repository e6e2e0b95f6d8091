/*
 * Grid adapter whose items are drawable resource names. convert looks each name up as a field of
 * the generated R.drawable class and shows that image in the row's ImageView.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.yufan.selrirex.R;

import java.util.List;

public final class DrawableGridAdapter extends ViewHolderAdapter
{

	public DrawableGridAdapter(Context context, List<String> list)
	{
		super(context, list, R.layout.leteerpagergrid_item);
	}

	@Override
	public final void convert(ViewHolder viewholder, Object obj)
	{
		String s = (String)obj;
		obj = (ImageView)viewholder.findView(R.id.leteerPagerGrid_item_image);
		// Field.get(null) reads the static int id, and its string form is parsed back to an int. A
		// name with no such field throws; the catch only logs it and leaves the ImageView
		// unchanged.
		try
		{
			// the item is the name of a drawable resource; look its id up by reflection
			String resource = R.drawable.class.getDeclaredField(s).get(null).toString();
			((ImageView) (obj)).setImageResource(Integer.parseInt(resource));
			return;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
