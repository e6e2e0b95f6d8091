/*
 * Binds MainHomeLabBean items into item_main_home_lab rows through ViewHolderAdapter. Each bind
 * sizes and loads the author icon and sets the title and recommendation text. It makes the icon
 * open the author's home and attaches an OpenLabGroupsListener to the type label.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.selrirex.bean.MainHomeLabBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class MainHomeLabAdapter extends ViewHolderAdapter {
	private RelativeLayout.LayoutParams iconParams;

	public MainHomeLabAdapter(Context paramContext, List<MainHomeLabBean> paramList) {
		super(paramContext, paramList, R.layout.item_main_home_lab);
		// The context must be an Activity; one square LayoutParams of screen width / 9 is shared
		// by every row's icon, so a width of 1080 gives 120 px.
		int i = ScreenUtils.getScreenWidth((Activity) paramContext);
		this.iconParams = new RelativeLayout.LayoutParams(i / 9, i / 9);
	}

	public final void convert(ViewHolder paramViewHolder, Object paramObject) {
		MainHomeLabBean localMainHomeLabBean = (MainHomeLabBean) paramObject;
		CircleImageView iconView = (CircleImageView) paramViewHolder
				.findView(R.id.mainHome_lab_item_icon);
		iconView.setLayoutParams(this.iconParams);
		ImageLoader.getInstance().displayImage(localMainHomeLabBean.getUserIcon(), iconView);
		paramViewHolder.setText2(R.id.mainHome_lab_item_tv_title, localMainHomeLabBean.getTitle());
		paramViewHolder.setText2(R.id.mainHome_lab_item_tv_content, localMainHomeLabBean.getRecommend());
		// Listeners are replaced on every bind so a recycled row acts on the current item rather
		// than the previous one.
		paramViewHolder.setOnClickListener2(R.id.mainHome_lab_item_icon,
						new MainHomeLabClickListener(this, localMainHomeLabBean));
		paramViewHolder
				.setOnClickListener2(R.id.mainHome_lab_item_tv_type,
						new OpenLabGroupsListener(this));
	}
}
