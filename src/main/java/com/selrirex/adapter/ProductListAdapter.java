/*
 * Binds a product catalog list in which each row shows a square picture, title, current price and
 * taste value, buy count and postage text. When the product has an old price, the row also shows
 * the old price and old taste value struck through. Rows are inflated once and recycled through a
 * ViewHolder kept in the view tag, and each bind either sets or hides every label, so a recycled
 * row shows only the current product.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.ProductListBean;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class ProductListAdapter extends BaseAdapter {

	private List<ProductListBean> productList;
	private Context context;

	public ProductListAdapter(Context context,
			List<ProductListBean> productList) {
		super();
		this.productList = productList;
		this.context = context;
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
					R.layout.item_listview_productlist, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

			// The square picture side is two sevenths of the screen width after integer division:
			// 720 / 7 = 102, and 102 times 2 gives 204. It is set only when a row is inflated, so
			// recycled rows keep it, and the context must be an Activity for the cast.
			int width = (ScreenUtils.getScreenWidth((Activity) context) / 7) * 2;

			RelativeLayout.LayoutParams para;
			para = new RelativeLayout.LayoutParams(width, width);
			holder.productImage.setLayoutParams(para);
			RelativeLayout.LayoutParams layoutPara = (RelativeLayout.LayoutParams) holder.productLayout
					.getLayoutParams();
			layoutPara.height = width;
			holder.productLayout.setLayoutParams(layoutPara);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(
				productList.get(position).getProductPic(), holder.productImage);

		// An empty old-price string hides the label as INVISIBLE, so it keeps its space. Otherwise
		// the label gets the currency sign and a strike-through.
		if (productList.get(position).getProductOldPrice().equals("")) {
			holder.oldPriceView.setVisibility(View.INVISIBLE);
		} else {
			holder.oldPriceView.setText("￥"
					+ productList.get(position).getProductOldPrice());
			holder.oldPriceView.setVisibility(View.VISIBLE);
			holder.oldPriceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}

		// This block also tests the old price rather than the old taste value, so the old taste
		// label appears exactly when an old price does.
		if (productList.get(position).getProductOldPrice().equals("")) {
			holder.oldTasteView.setVisibility(View.INVISIBLE);
		} else {
			holder.oldTasteView.setText(productList.get(position)
					.getProductOldTasteValue() + "味值");
			holder.oldTasteView.setVisibility(View.VISIBLE);
			holder.oldTasteView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}

		// Each label joins fixed prefix or suffix text to the raw bean string, and no number
		// formatting is done here.
		holder.nowPriceView.setText("市场价:￥"
				+ productList.get(position).getProductNowprice());

		holder.nowTasteView
				.setText(productList.get(position).getProductNowTasteValue() + "味值");
		holder.sellNumView.setText(productList.get(position).getBuyNum()
				+ "人已兑换");
		holder.postageView.setText(productList.get(position).getExpress());
		holder.nameView.setText(productList.get(position).getProductTitle());

		return convertView;
	}

	private final class ViewHolder {
		private ImageView productImage;
		private RelativeLayout productLayout;
		private TextView nameView;
		private TextView nowPriceView;
		private TextView nowTasteView;
		private TextView oldPriceView;
		private TextView oldTasteView;
		private TextView sellNumView;
		private TextView postageView;

		public ViewHolder(View view) {
			productImage = (ImageView) view
					.findViewById(R.id.productList_item_pic);
			productLayout = (RelativeLayout) view
					.findViewById(R.id.productList_item_layout);
			nameView = (TextView) view
					.findViewById(R.id.productList_item_tv_name);
			nowTasteView = (TextView) view
					.findViewById(R.id.productList_item_tv_nowTasteValue);
			oldTasteView = (TextView) view
					.findViewById(R.id.productList_item_tv_oldTasteValue);
			nowPriceView = (TextView) view
					.findViewById(R.id.productList_item_tv_nowPrice);
			oldPriceView = (TextView) view
					.findViewById(R.id.productList_item_tv_oldPrice);
			sellNumView = (TextView) view
					.findViewById(R.id.productList_item_tv_sellNum);
			postageView = (TextView) view
					.findViewById(R.id.productList_item_tv_postagePrice);
		}

	}
}
