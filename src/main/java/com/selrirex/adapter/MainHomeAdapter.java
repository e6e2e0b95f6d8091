/*
 * Binds MainHomeListBean items into item_main_home rows through the ViewHolderAdapter base, whose
 * convert gets each row's holder and item. Each bind applies the shared icon and picture sizes,
 * loads both images by URL and sets the title. It picks a type label and a count line from the
 * item's type code and wires the icon to open the author's home.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrirex.bean.MainHomeListBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class MainHomeAdapter extends ViewHolderAdapter {
	private RelativeLayout.LayoutParams iconParams;
	private RelativeLayout.LayoutParams picParams;
	/**
	 * Reused buffer for the count text; convert clears it before each use so text never carries
	 * over from the previous row.
	 */
	private StringBuffer seeNumBuilder;

	public MainHomeAdapter(Context paramContext, List<MainHomeListBean> paramList) {
		super(paramContext, paramList, R.layout.item_main_home);
		this.seeNumBuilder = new StringBuffer();
		// The context must be an Activity. Sizes are computed once, and the same LayoutParams
		// objects go on every row. For example, a width of 1080 gives a 120-px icon and a 1080 x
		// 591 picture, since 1080 * 35 / 64 is rounded up.
		int i = ScreenUtils.getScreenWidth((Activity) paramContext);
		this.iconParams = new RelativeLayout.LayoutParams(i / 9, i / 9);
		this.picParams = new RelativeLayout.LayoutParams(i, (int) Math
				.ceil(i * 35 / 64.0));
	}

	public final void convert(ViewHolder paramViewHolder, Object paramObject) {
		MainHomeListBean localMainHomeListBean = (MainHomeListBean) paramObject;
		CircleImageView iconView = (CircleImageView) paramViewHolder
				.findView(R.id.mainHome_item_icon);
		iconView.setLayoutParams(this.iconParams);
		ImageLoader.getInstance().displayImage(localMainHomeListBean.getUserIcon(), iconView);
		ImageView picView = (ImageView) paramViewHolder.findView(R.id.mainHome_item_pic);
		picView.setLayoutParams(this.picParams);
		ImageLoader.getInstance().displayImage(localMainHomeListBean.getPic(), picView);
		this.seeNumBuilder.setLength(0);
		paramViewHolder.setText2(R.id.mainHome_item_tv_title, localMainHomeListBean.getTitle());
		// Type "3" gets the label '味值热兑', hides the author icon (GONE, 8) and always shows the
		// count with '人已兑换' (people have redeemed), so seeNum 25 gives 25人已兑换.
		if (localMainHomeListBean.getType().equals("3")) {
			paramViewHolder.setText2(R.id.mainHome_item_tv_type, "味值热兑");
			iconView.setVisibility(8);
			paramViewHolder.setSeeNumVisible(true);
			paramViewHolder.setText2(R.id.mainHome_item_tv_seeNum, this.seeNumBuilder
							.append(localMainHomeListBean.getSeeNum())
							.append("人已兑换").toString());
		} else {
			// Types "0" and "1" get '菜谱' (recipe) and '作品' (work); any other type falls to '食单'.
			// The icon is made VISIBLE (0) again since a recycled row may have hidden it.
			if (localMainHomeListBean.getType().equals("0"))
				paramViewHolder.setText2(R.id.mainHome_item_tv_type, "菜谱");
			else if (localMainHomeListBean.getType().equals("1"))
				paramViewHolder.setText2(R.id.mainHome_item_tv_type, "作品");
			else {
				paramViewHolder.setText2(R.id.mainHome_item_tv_type, "食单");
			}
			iconView.setVisibility(0);
			// An empty seeNum hides the count line; otherwise it reads the number plus '人次浏览'
			// (views), so 40 gives 40人次浏览.
			if (localMainHomeListBean.getSeeNum().equals(""))
				paramViewHolder.setSeeNumVisible(false);
			else {
				paramViewHolder.setSeeNumVisible(true);
				paramViewHolder.setText2(R.id.mainHome_item_tv_seeNum, this.seeNumBuilder
								.append(localMainHomeListBean.getSeeNum())
								.append("人次浏览").toString());
			}
		}
		paramViewHolder.setOnClickListener2(R.id.mainHome_item_icon,
				new MainHomeClickListener(this, localMainHomeListBean));
	}
}
