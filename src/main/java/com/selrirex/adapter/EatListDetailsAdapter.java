/*
 * Fills item_eatlistdetails rows through ViewHolderAdapter.convert with the user avatar, the menu
 * picture, the user name, the menu name and the make count. The avatar and the user name each get
 * a listener that opens that user's home page. Sizes come from the screen width read once in the
 * constructor: a square avatar one tenth of the width, and a full-width picture two thirds as
 * tall.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrirex.bean.EatListDetailsListBean;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class EatListDetailsAdapter extends ViewHolderAdapter {
	/**
	 * Set lazily from the first bound row and then reused for every row.
	 */
	private RelativeLayout.LayoutParams avatarLayoutParams;
	private int screenWidth;
	private LinearLayout.LayoutParams picLayoutParams;

	@Override
	public final void convert(ViewHolder viewholder, Object obj) {
		RelativeLayout.LayoutParams layoutparams;
		EatListDetailsListBean eatlistdetailslistbean;
		ImageView imageview;
		eatlistdetailslistbean = (EatListDetailsListBean)obj;
		imageview = (ImageView)viewholder.findView(R.id.eatListDetails_item_icon);
		layoutparams = avatarLayoutParams;
		// the avatar size is computed once and shared by all rows
		if(layoutparams == null) {
			// This takes the first row's own LayoutParams object and changes it; with a width of
			// 1080 the avatar becomes 108 by 108.
			layoutparams = (RelativeLayout.LayoutParams)imageview.getLayoutParams();
			layoutparams.height = screenWidth / 10;
			layoutparams.width = screenWidth / 10;
			avatarLayoutParams = layoutparams;
		}
		layoutparams = avatarLayoutParams;
		imageview.setLayoutParams(layoutparams);
		ImageLoader.getInstance().displayImage(eatlistdetailslistbean.getUserIcon(), imageview);
		ImageView picView = (ImageView)viewholder.findView(R.id.eatListDetails_item_pic);
		// All pictures share one params object; a width of 1000 gives 1000 by 666, because (1000 /
		// 3) * 2 uses integer division.
		picView.setLayoutParams(picLayoutParams);
		ImageLoader.getInstance().displayImage(eatlistdetailslistbean.getMenuPic(), picView);
		viewholder.setText2(R.id.eatListDetails_item_tv_userName, eatlistdetailslistbean.getUserName());
		viewholder.setText2(R.id.eatListDetails_item_tv_title, eatlistdetailslistbean.getMenuName());
		// The make count is followed by a fixed suffix; a count of 5 gives "5" plus that suffix.
		obj = (new StringBuffer()).append(eatlistdetailslistbean.getMakeNum()).append("\u4EBA\u5DF2\u505A\u8FC7").toString();
		viewholder.setText2(R.id.eatListDetails_item_tv_makeNum, ((String) (obj)));
		// The listeners keep the bean itself, so a tap opens that row's user even if the list is
		// later reordered.
		viewholder.setOnClickListener2(R.id.eatListDetails_item_icon, new EatListUserIconListener(this, eatlistdetailslistbean));
		viewholder.setOnClickListener2(R.id.eatListDetails_item_tv_userName, new EatListUserNameListener(this, eatlistdetailslistbean));
	}

	public EatListDetailsAdapter(Context context1, List<EatListDetailsListBean> list) {
		super(context1, list, R.layout.item_eatlistdetails);
        // The cast requires the adapter to be built with an Activity context.
        screenWidth = ScreenUtils.getScreenWidth((Activity)context1);
        picLayoutParams = new LinearLayout.LayoutParams(screenWidth, (screenWidth / 3) * 2);
	}
}
