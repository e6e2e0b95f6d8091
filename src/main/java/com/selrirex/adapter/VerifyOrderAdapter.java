/*
 * Lists the products of an order being confirmed, each row showing a picture, name, quantity,
 * taste value and specification. When a row is first inflated, its picture and row layout are
 * sized from the screen width. Each bind loads the picture through ImageLoader and fills the texts
 * from the product bean.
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
import android.widget.TextView;

import com.selrirex.bean.ShopCarProductListBean;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class VerifyOrderAdapter extends BaseAdapter {
	private List<ShopCarProductListBean> products;
	/**
	 * Cast to Activity when a row is inflated, so it must be an Activity.
	 */
	private Context context;

	public VerifyOrderAdapter(Context context,
			List<ShopCarProductListBean> products) {
		this.context = context;
		this.products = products;
	}

	@Override
	public final int getCount() {
		return products.size();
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
		VerifyOrderViewHolder holder = null;
		// Sizing runs only for newly inflated rows; recycled rows keep their sizes.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_listview_verifyorder, null);
			holder = new VerifyOrderViewHolder(convertView);
			convertView.setTag(holder);
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			// Edits the params the picture already has, so its layout rules are kept, and sets
			// both sides to two sevenths of the screen width: 720/7 = 102, times 2 = 204 pixels.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.picView
					.getLayoutParams();
			layoutParams.width = (screenWidth / 7) * 2;
			layoutParams.height = (screenWidth / 7) * 2;
			holder.picView.setLayoutParams(layoutParams);
			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.layout
					.getLayoutParams();
			// The row layout takes the picture's height, so the two line up.
			layoutParams2.height = (screenWidth / 7) * 2;
			holder.layout.setLayoutParams(layoutParams2);
		} else {
			holder = (VerifyOrderViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(
				products.get(position).getProductPic(), holder.picView);
		holder.nameText.setText(products.get(position).getProductName());
		// The quantity follows an "x", so 3 is shown as "x3".
		holder.numText.setText("x" + products.get(position).getProductNum());
		holder.tasteValueText.setText(products.get(position).getTasteValue());
		holder.specificationText.setText(products.get(position).getProductSpecification());
		return convertView;
	}

	private final class VerifyOrderViewHolder {
		private ImageView picView;
		private TextView nameText;
		private TextView specificationText;
		private TextView tasteValueText;
		private TextView numText;
		private RelativeLayout layout;

		public VerifyOrderViewHolder(View convertView) {
			picView = (ImageView) convertView
					.findViewById(R.id.verifyOrder_item_pic);
			nameText = (TextView) convertView
					.findViewById(R.id.verifyOrder_item_tv_name);
			specificationText = (TextView) convertView
					.findViewById(R.id.verifyOrder_item_tv_specification);
			tasteValueText = (TextView) convertView
					.findViewById(R.id.verifyOrder_item_tv_tasteValue);
			numText = (TextView) convertView
					.findViewById(R.id.verifyOrder_item_tv_num);
			layout=(RelativeLayout)convertView.findViewById(R.id.verifyOrder_item_layout);
		}
	}
}
