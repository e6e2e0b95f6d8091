/*
 * Binds the user's eat-list entries to rows through ViewHolderAdapter's convert callback. The
 * constructor fixes one image size from the screen width, and every row's picture reuses it. Each
 * convert then loads the picture and fills the title, date, view count, collect count and praise
 * count.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrirex.bean.EatListBean;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * 我的吃货志
 * 
 */
@SuppressWarnings("deprecation")
public final class MyInfoEatListAdapter extends ViewHolderAdapter {
	private LinearLayout.LayoutParams itemParams;

	public MyInfoEatListAdapter(Context context, List<EatListBean> eatLists) {
		super(context, eatLists, R.layout.item_myinfoeatlist);
		// The context must be an Activity for the width lookup.
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// The height is two thirds of the width, with the integer division done first: width 1080
		// gives 360 * 2 = 720, and width 1000 gives 333 * 2 = 666.
		itemParams = new LinearLayout.LayoutParams(width, width / 3 * 2);
	}

	@Override
	public final void convert(ViewHolder holder, Object item) {
		EatListBean eatList = (EatListBean) item;

		ImageView pic = (ImageView) holder
				.findView(R.id.myInfoEatList_item_pic);
		pic.setLayoutParams(itemParams);
		// An empty pic string loads the bundled default image through Universal Image Loader's
		// assets scheme; a null pic would throw here.
		if (eatList.getPic().equals("")) {
			ImageLoader.getInstance().displayImage(
					"assets://icon_eatlist_default.jpg", pic);
		} else {
			ImageLoader.getInstance().displayImage(eatList.getPic(), pic);
		}
		holder.setText2(R.id.myInfoEatList_item_tv_title, eatList.getTitle());// 标题
		holder.setText2(R.id.myInfoEatList_item_tv_time,
				DateUtils.getRuleTime(eatList.getTime(), "yyyy-MM-dd"));// 时间
		// The view count gets a suffix saying that many people have viewed it.
		holder.setText2(R.id.myInfoEatList_item_tv_seeNum, new StringBuffer(
				eatList.getSeeNum()).append("人已浏览").toString());// 浏览人数
		holder.setText2(R.id.myInfoEatList_item_tv_collectNum,
				eatList.getCollectNum());// 收藏
		holder.setText2(R.id.myInfoEatList_item_tv_praiseNum,
				eatList.getPraiseNum());// 赞
	}
}
