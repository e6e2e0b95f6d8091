/*
 * Binds the product lines of one order into rows that show a picture, title, count, specification
 * and taste value. Each row also has a review button and an exchange label, and their text and
 * visibility come from the order status and from each product's feedback and review fields. Clicks
 * are handled by OrderDetailsReviewListener and OrderOpinionListener, which read context and
 * productList directly and call slideOutAnimation after starting their screens. setData swaps the
 * status and the list together, then refreshes.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.OrderDetailsProductListBean;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * 功能：订单详情页适配器
 */
public final class OrderDetailsAdapter extends BaseAdapter {

	Context context;
	List<OrderDetailsProductListBean> productList;
	/**
	 * The order status is kept as a numeric string: getView compares it with "4" and parses it as
	 * an int, so it must hold an integer.
	 */
	private String orderStatus;

	public OrderDetailsAdapter(Context context, String orderState,
			List<OrderDetailsProductListBean> productList) {
		super();
		this.context = context;
		this.orderStatus = orderState;
		this.productList = productList;
	}

	public void setData(String orderState,
			List<OrderDetailsProductListBean> productList) {
		this.orderStatus = orderState;
		this.productList = productList;
		// Both values are replaced before the refresh, so no row is bound with a new list and an
		// old status.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_orderdetails, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

			// The picture is a square two sevenths of the screen width, with the integer division
			// done first: a 1080-pixel screen gives 1080 / 7 = 154, then 308. The containing
			// layout gets the same height. This runs only when a row is inflated, so recycled rows
			// keep the size, and the context must be an Activity or the cast fails.
			int width = (ScreenUtils.getScreenWidth((Activity) context) / 7) * 2;

			RelativeLayout.LayoutParams para;
			para = new RelativeLayout.LayoutParams(width, width);
			holder.productImage.setLayoutParams(para);
			RelativeLayout.LayoutParams layoutPara = (RelativeLayout.LayoutParams) holder.layout
					.getLayoutParams();
			layoutPara.height = width;
			holder.layout.setLayoutParams(layoutPara);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String isFeedback = productList.get(position).getIsFeedback();

		// isFeedback is parsed as an int, so a non-numeric value throws NumberFormatException. A
		// value of -1 is drawn gray, and 0, 1 and 2 are drawn red, each with its own label.
		switch (Integer.parseInt(isFeedback)) {
		case -1:
			holder.exchangeView.setTextColor(context.getResources().getColor(
					R.color.time_color_gray));
			holder.exchangeView.setText("申请换货");
			break;
		case 0:
			holder.exchangeView.setTextColor(context.getResources().getColor(
					R.color.tv_color_red));
			holder.exchangeView.setText("已申请换货");
			break;
		case 1:
			holder.exchangeView.setTextColor(context.getResources().getColor(
					R.color.tv_color_red));
			holder.exchangeView.setText("受理中");
			break;
		case 2:
			holder.exchangeView.setTextColor(context.getResources().getColor(
					R.color.tv_color_red));
			holder.exchangeView.setText("等待换货");
			break;
		}

		// New listeners are set on every bind because a recycled row may now show a different
		// position.
		holder.reviewButton.setOnClickListener(new OrderDetailsReviewListener(this, position));
		holder.exchangeView.setOnClickListener(new OrderOpinionListener(this, position));

		ImageLoader.getInstance().displayImage(
				productList.get(position).getProductPic(),
				holder.productImage);

		holder.nameView.setText(productList.get(position)
				.getProductTitle());
		holder.numView.setText("x"
				+ productList.get(position).getProductNum());
		holder.specifyView.setText(productList.get(position)
				.getProductSpecify());
		holder.tasteView.setText(productList.get(position)
				.getProductTasteValue());

		// The review button appears only when isReview is non-null and equals "0" and the order
		// status is exactly "4". INVISIBLE is used rather than GONE, so the button keeps its space
		// in the row.
		if (productList.get(position).getIsReview() != null
				&& (orderStatus.equals("4"))
				&& productList.get(position).getIsReview()
						.equals("0")) {
			holder.reviewButton.setVisibility(View.VISIBLE);
		} else {
			holder.reviewButton.setVisibility(View.INVISIBLE);
		}

		// The exchange label appears for any status above 3, so "4" or "5" shows it and "3" does
		// not.
		if (Integer.parseInt(orderStatus) > 3) {
			holder.exchangeView.setVisibility(View.VISIBLE);
		} else {
			holder.exchangeView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * overridePendingTransition only takes effect when called right after startActivity or finish,
	 * which is why the listeners call this after they start their activity.
	 */
	public final void slideOutAnimation() {
		((Activity) context)
				.overridePendingTransition(R.anim.umeng_fb_slide_in_from_right,
						R.anim.umeng_fb_slide_out_from_left);
	}

	private final class ViewHolder {
		private ImageView productImage;
		private TextView nameView;
		private TextView specifyView;
		private TextView tasteView;
		private TextView numView;

		private Button reviewButton;
		private TextView exchangeView;

		private RelativeLayout layout;

		public ViewHolder(View view) {
			productImage = (ImageView) view
					.findViewById(R.id.orderDetails_item_pic);
			nameView = (TextView) view
					.findViewById(R.id.orderDetails_item_tv_name);
			specifyView = (TextView) view
					.findViewById(R.id.orderDetails_item_tv_specification);
			tasteView = (TextView) view
					.findViewById(R.id.orderDetails_item_tv_tasteValue);
			numView = (TextView) view
					.findViewById(R.id.orderDetails_item_tv_num);

			reviewButton = (Button) view
					.findViewById(R.id.orderDetails_item_btn_red);
			exchangeView = (TextView) view
					.findViewById(R.id.orderDetails_item_tv_exchange);

			layout = (RelativeLayout) view
					.findViewById(R.id.orderDetails_item_layout);

		}
	}

}
