/*
 * Lists lottery prizes, each row showing a picture, name, content text, reference price, taste
 * value and a status label. When a row is first inflated, its picture and text column are sized
 * from the screen width. Each bind loads the picture through the shared ImageLoader and passes the
 * lottery state through parseState to pick one of four labels.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.TasteValueLuckyDrawBean;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class LuckyDrawAdapter extends BaseAdapter {
	/**
	 * Held by reference; getCount reads its size on each call, so the caller's changes show after
	 * notifyDataSetChanged.
	 */
	private List<TasteValueLuckyDrawBean> lotteries;
	/**
	 * Cast to Activity when a row is inflated, so it must be an Activity.
	 */
	private Context context;

	public LuckyDrawAdapter(Context context,
			List<TasteValueLuckyDrawBean> lotteries) {
		this.lotteries = lotteries;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return lotteries.size();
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
		LuckyDrawViewHolder holder = null;
		// Sizing runs only for newly inflated rows; recycled rows keep the sizes they already
		// have.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_tastevalueluckydraw, null);
			holder = new LuckyDrawViewHolder(convertView);
			convertView.setTag(holder);
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					(screenWidth / 7) * 2, (screenWidth / 7) * 2);
			holder.picView.setLayoutParams(layoutParams);
			// The text column keeps its own layout params and takes only the picture's height, so
			// the two line up.
			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.layout
					.getLayoutParams();
			layoutParams2.height = (screenWidth / 7) * 2;
			holder.layout.setLayoutParams(layoutParams2);
		} else {
			holder = (LuckyDrawViewHolder) convertView.getTag();
		}
		// The ImageView itself is the target, so a recycled row's picture is pointed at the
		// current row's URL.
		ImageLoader.getInstance().displayImage(
				lotteries.get(position).getLotteryPic(), holder.picView);
		holder.nameText.setText(lotteries.get(position).getLotteryName());
		holder.stateText.setText(lotteries.get(position).getLotterycontent());
		holder.priceText.setText("市场参考价:￥"
				+ lotteries.get(position).getOldprice());
		holder.tasteValueText.setText(lotteries.get(position)
				.getLotteryNowTasteValue());
		// The state is parsed in decimal, so a number from 0 to 3 maps to the case with the
		// same number. Any other number, non-numeric text or a null state gives an empty label.
		switch (parseState(lotteries.get(position).getLotteryState())) {
		case 0:
			holder.typeText.setText("抽奖未开始");
			break;
		case 1:
			holder.typeText.setText("抽奖进行中");
			break;
		case 2:
			holder.typeText.setText("抽奖已结束");
			break;
		case 3:
			holder.typeText.setText("抽奖已开奖");
			break;
		default:
			holder.typeText.setText("");
			break;
		}
		return convertView;
	}

	/**
	 * Returns the decimal value of state, or -1 when parsing fails. Integer.parseInt throws
	 * NumberFormatException for null too, and it does not trim spaces, so "2" gives 2 while " 2"
	 * gives -1.
	 */
	public static int parseState(String state) {
		try {
			return Integer.parseInt(state);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private final class LuckyDrawViewHolder {
		private ImageView picView;
		private LinearLayout layout;
		private TextView nameText;
		private TextView stateText;
		private TextView priceText;
		private TextView tasteValueText;
		private TextView typeText;

		public LuckyDrawViewHolder(View contentView) {
			picView = (ImageView) contentView
					.findViewById(R.id.tasteValueLuckyDraw_item_pic);
			layout = (LinearLayout) contentView
					.findViewById(R.id.tasteValueLuckyDraw_item_layout);
			nameText = (TextView) contentView
					.findViewById(R.id.tasteValueLuckyDraw_item_tv_name);
			stateText = (TextView) contentView
					.findViewById(R.id.tasteValueLuckyDraw_item_tv_state);
			priceText = (TextView) contentView
					.findViewById(R.id.tasteValueLuckyDraw_item_tv_price);
			tasteValueText = (TextView) contentView
					.findViewById(R.id.tasteValueLuckyDraw_item_tv_tasteValue);
			typeText = (TextView) contentView
					.findViewById(R.id.tasteValueLuckyDraw_item_tv_type);
		}
	}
}
