/*
 * Supplies a photo grid with one cell per stored file path plus a trailing cell that acts as the
 * add button. Cells load their images through the Universal Image Loader. Each cell's remove
 * button gets an AddPicRemoveListener, which deletes that path from the shared paths list and
 * refreshes the grid. getView tells the add cell apart by the count cached in getCount, so
 * getCount must run after each change to paths.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class AddPicAdapter extends BaseAdapter {
	private Context context;
    /**
     * Package-visible so that AddPicRemoveListener can remove entries from it.
     */
    List<String> paths ;
    /**
     * Size of paths plus one, set in getCount. For example, 3 paths give 4, and position 3 is the
     * add cell.
     */
    private int count = 0;
    public AddPicAdapter(Context context,List<String> paths){
    	this.context =context;
    	this.paths = paths;
    }
	@Override
	public final int getCount() {
		// 末尾多一项作为添加按钮
		count = paths.size() + 1;
		return count;
	}

	@Override
	public final Object getItem(int position) {
		return null;

	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AddPicViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_addpic, null);
			//new出来的holder的新插件
			holder = new AddPicViewHolder(convertView);
			//将holder放置在view身上
			convertView.setTag(holder);
			
			// The context must be an Activity, or this cast throws. Cell height is the screen
			// width minus ScreenUtils.dip2px(context, 40), divided by three: with a 1080px screen
			// and 120 returned, each cell is 320px tall. The item layout must place picView in a
			// RelativeLayout for the params cast to hold.
			int screenW = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams mainParams = (android.widget.RelativeLayout.LayoutParams) holder.picView.getLayoutParams();
			mainParams.height = (screenW - ScreenUtils.dip2px(context, 40)) / 3;
			holder.picView.setLayoutParams(mainParams);
		} else {
			holder = (AddPicViewHolder) convertView.getTag();
		}
		if (position+1 == count) {
			ImageLoader.getInstance().displayImage("drawable://2130837733", holder.picView);
			holder.removeButton.setVisibility(View.INVISIBLE);
		} else {
			ImageLoader.getInstance().displayImage("file://" + paths.get(position), holder.picView);
			holder.removeButton.setVisibility(View.VISIBLE);
		}
		holder.removeButton.setOnClickListener(new AddPicRemoveListener(this, position));
		return convertView;
	}
	
	private final class AddPicViewHolder {
		private ImageView picView;
		private ImageView removeButton;
		
		public AddPicViewHolder(View view) {
	       picView = (ImageView) view.findViewById(R.id.addPic_item_pic);
	       removeButton = (ImageView) view.findViewById(R.id.addPic_item_btn_remove);
	    }
	}
}
