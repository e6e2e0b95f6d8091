/*
 * Adapter over FriendCollectListBean rows; the ViewHolderAdapter base supplies the layout and
 * holder, and convert only binds one item's fields.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrirex.bean.FriendCollectListBean;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.selrirex.utils.DateUtils;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * Another user's collected recipes, in the recipe row of the "my recipes" list: picture, title,
 * date and counts.
 */
public final class FriendCollectAdapter extends ViewHolderAdapter<FriendCollectListBean> {

	public FriendCollectAdapter(Context context, List<FriendCollectListBean> items) {
		// The layout id passed up is the row that every item uses.
		super(context, items, R.layout.mainmymenu_listview_item);
	}

	@Override
	public void convert(ViewHolder holder, FriendCollectListBean item) {
		// Universal Image Loader loads the picture asynchronously into the row's ImageView.
		ImageLoader.getInstance().displayImage(item.getMenuPic(),
				(ImageView) holder.findView(R.id.mainmymenu_listview_item_img));
		// setText2 returns the holder, so the calls chain. The date is cut to year, month and day,
		// only makeNum gets a suffix, and the other three counts are shown as given.
		holder.setText2(R.id.mainmymenu_listview_item_title, item.getMenuTitle())
				.setText2(R.id.mainmymenu_listview_item_time, DateUtils.formatTime(item.getMenudate(), "yyyy-MM-dd"))
				.setText2(R.id.mainmymenu_listview_item_make, item.getMakeNum() + "人已做过")
				.setText2(R.id.mainmymenu_listview_item_msg, item.getCommentNum())
				.setText2(R.id.mainmymenu_listview_item_collect, item.getCollectNum())
				.setText2(R.id.mainmymenu_listview_item_praise, item.getPraiseNum());
	}
}
