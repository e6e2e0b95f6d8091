/*
 * Shows a read-only list of order items for review, one item_myorder_review row per order with its
 * picture, name, specification, quantity and taste. Rows are recycled through a holder stored in
 * the view's tag, and the picture size is set only when a row is first inflated. getItem and
 * getItemId return placeholders, so item data comes from the list passed in.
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

import com.selrirex.bean.MyOrderBean;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * 确认订单
 * 
 */
public final class OrderReviewAdapter extends BaseAdapter {
	private Context context;
	private List<MyOrderBean> orders;

	public OrderReviewAdapter(Context context, List<MyOrderBean> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public final int getCount() {
		return orders.size();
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
		ReviewViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_myorder_review, null);
			holder = new ReviewViewHolder(convertView);
			convertView.setTag(holder);
			// The context must be an Activity. The picture is a square two sevenths of the screen
			// width, with the division done first: width 720 gives 102 * 2 = 204.
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams picLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 7
					* 2, screenWidth / 7 * 2);
			holder.picture.setLayoutParams(picLayoutParams);
		} else {
			holder = (ReviewViewHolder) convertView.getTag();
		}
		// Loaded through Universal Image Loader into a possibly recycled view, replacing the
		// earlier row's picture.
		ImageLoader.getInstance().displayImage(orders.get(position).getProductPic(), holder.picture);
		holder.nameText.setText(orders.get(position).getProductName());
		holder.specText.setText(orders.get(position).getProductSpecification());
		// The quantity is prefixed with x, so 3 shows as x3.
		holder.numText.setText("x" + orders.get(position).getProductNum());
		holder.tasteText.setText(orders.get(position).getTasteValue());
		return convertView;
	}

	/**
	 * Caches the five views of one row.
	 */
	private final class ReviewViewHolder {
		private TextView nameText, specText, tasteText, numText;// 商品
		private ImageView picture;

		public ReviewViewHolder(View view) {
			picture = (ImageView) view.findViewById(R.id.myorder_review_item_pic);
			nameText = (TextView) view.findViewById(R.id.myorder_review_item_tv_name);
			specText = (TextView) view.findViewById(R.id.myorder_review_item_tv_specification);
			tasteText = (TextView) view.findViewById(R.id.myorder_review_item_tv_tasteValue);
			numText = (TextView) view.findViewById(R.id.myorder_review_item_tv_num);
		}
	}
}
