/*
 * Shows the user's orders and drives the confirm-receipt flow. getView binds each order row and
 * sets its two buttons from the order's state string. For state "3" the red button calls
 * confirmReceive, which shows a shared loading dialog and queues a ConfirmReceiveRequest; that
 * request's listeners update this adapter's list and close the dialog. The gray button opens
 * logistics for states "3" and "4".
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

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MyOrderBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.launcher.ActivityLauncher;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * 我的订单
 * 
 * 
 */
public final class MyOrderAdapter extends BaseAdapter {
	/**
	 * Also read by the request listeners, which need an Activity here to start screens and set
	 * transitions.
	 */
	Context context;
	/**
	 * Shared with ConfirmReceiveRequest and ConfirmResponseListener, which read orders by position
	 * and set state "4" on success.
	 */
	List<MyOrderBean> orders;

	/**
	 * Created lazily by confirmReceive and dismissed by the response and error listeners.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Scratch values for the row being bound; each getView overwrites them before use.
	 */
	private String lastNum, stateType;

	public MyOrderAdapter(Context context, List<MyOrderBean> orders) {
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
		OrderViewHolder holder;
		// Row sizing happens only when a row is inflated; recycled rows keep the size they were
		// given then.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_myorder, null);
			holder = new OrderViewHolder(convertView);
			convertView.setTag(holder);
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			// The picture is a square two sevenths of the screen width, with the division done
			// first: width 1080 gives 154 * 2 = 308.
			RelativeLayout.LayoutParams picLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 7
					* 2, screenWidth / 7 * 2);
			holder.picture.setLayoutParams(picLayoutParams);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layout
					.getLayoutParams();
			// The surrounding layout takes the same height so it matches the picture.
			params.height = screenWidth / 7 * 2;
			holder.layout.setLayoutParams(params);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(orders.get(position).getProductPic(), holder.picture);
		holder.nameText.setText(orders.get(position).getProductName());
		holder.specText.setText(orders.get(position).getProductSpecification());
		holder.numText.setText("x" + orders.get(position).getProductNum());
		holder.tasteText.setText(orders.get(position).getTasteValue());
		holder.allTasteText.setText(orders.get(position).getPracticalTasteValue());
		lastNum = orders.get(position).getProductLastNum();
		// A null or "0" remaining count hides both the text and its divider line; a value such as
		// "2" shows them with the text 显示其余2件.
		if (lastNum != null && !lastNum.equals("0")) {
			holder.lastNumText.setVisibility(View.VISIBLE);
			holder.lastNumLine.setVisibility(View.VISIBLE);
			holder.lastNumText.setText("显示其余" + lastNum + "件");
		} else {
			holder.lastNumText.setVisibility(View.GONE);
			holder.lastNumLine.setVisibility(View.GONE);
		}
		stateType = orders.get(position).getStateType();
		// New listeners are made on every bind because recycled rows change position; each keeps
		// the position and state seen at this bind.
		holder.redButton.setOnClickListener(new ConfirmClickListener(position, stateType));
		holder.grayButton.setOnClickListener(new LogisticsClickListener(position, stateType));
		// The state string must be numeric or parseInt throws. "1" shows only the red button, "2"
		// only the gray one and "3" both; any other number is shown as signed, with the gray
		// logistics button.
		switch (Integer.parseInt(stateType)) {
		case 1:// 待兑换
			holder.stateText.setText("待兑换");
			holder.grayButton.setVisibility(View.GONE);
			holder.redButton.setVisibility(View.VISIBLE);
			holder.redButton.setText("立即兑换");
			break;
		case 2:// 待发货
			holder.stateText.setText("待发货");
			holder.grayButton.setVisibility(View.VISIBLE);
			holder.redButton.setVisibility(View.GONE);
			holder.grayButton.setText("等待发货");
			break;
		case 3:// 待收货
			holder.stateText.setText("待收货");
			holder.grayButton.setVisibility(View.VISIBLE);
			holder.redButton.setVisibility(View.VISIBLE);
			holder.grayButton.setText("查看物流");
			holder.redButton.setText("确认收货");
			break;
		default:// 已签收
			holder.stateText.setText("已签收");
			holder.grayButton.setVisibility(View.VISIBLE);
			holder.redButton.setVisibility(View.GONE);
			holder.grayButton.setText("查看物流");
			break;
		}
		return convertView;
	}

	/**
	 * Holds one row's views so a recycled row skips findViewById.
	 */
	private final class OrderViewHolder {
		private TextView stateText, lastNumText, nameText, specText,
				tasteText, allTasteText, numText;
		private ImageView picture;
		private RelativeLayout layout;
		private Button grayButton, redButton;// 灰色、红色
		private View lastNumLine;

		public OrderViewHolder(View view) {
			picture = (ImageView) view.findViewById(R.id.myOrder_item_pic);
			layout = (RelativeLayout) view.findViewById(R.id.myOrder_item_layout);
			stateText = (TextView) view.findViewById(R.id.myOrder_item_tv_state);
			lastNumText = (TextView) view.findViewById(R.id.myOrder_item_tv_LastNum);
			nameText = (TextView) view.findViewById(R.id.myOrder_item_tv_name);
			specText = (TextView) view.findViewById(R.id.myOrder_item_tv_specification);
			tasteText = (TextView) view.findViewById(R.id.myOrder_item_tv_tasteValue);
			allTasteText = (TextView) view.findViewById(R.id.myOrder_item_tv_allTasteValue);
			numText = (TextView) view.findViewById(R.id.myOrder_item_tv_num);
			grayButton = (Button) view.findViewById(R.id.myOrder_item_btn_gray);
			redButton = (Button) view.findViewById(R.id.myOrder_item_btn_red);
			lastNumLine = view.findViewById(R.id.myOrder_item_tv_LastNum_line);
		}
	}

	/*** 确认收货 ***/
	public final void confirmReceive(int position) {
		// The dialog is built once and reused for later confirmations.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		loadingDialog.show();
		ConfirmReceiveRequest request = new ConfirmReceiveRequest(this,
				UrlsConfig.URL_PUBLIC("confirmGoods.asp"),
				new ConfirmResponseListener(this, position),
				new ConfirmErrorListener(this), position);
		// The request is sent asynchronously; the list changes only in ConfirmResponseListener.
		MyApplication.getRequestQueue().add(request);
	}

	/*** 确认收货、立即兑换 ***/
	private final class ConfirmClickListener implements View.OnClickListener {
		private int position;
		private String stateType;

		public ConfirmClickListener(int position, String stateType) {
			this.position = position;
			this.stateType = stateType;
		}

		@Override
		public final void onClick(View v) {
			// Only state "3" starts a confirmation; for other states the click does nothing.
			if (stateType.equals("3")) {// 确认收货
				confirmReceive(position);
			}
		}
	}

	/*** 查看物流 ***/
	private final class LogisticsClickListener implements View.OnClickListener {
		private int position;
		private String stateType;

		public LogisticsClickListener(int position, String stateType) {
			this.position = position;
			this.stateType = stateType;
		}

		@Override
		public final void onClick(View v) {
			// Opens logistics with the order's postage code and name only for "3" and "4"; other
			// states ignore the click.
			if (stateType.equals("3") || stateType.equals("4")) {// 查看物流
				ActivityLauncher.openLogistics(context,
						orders.get(position).getPostageCode(), orders
								.get(position).getPostageName());
			}
		}
	}
}
