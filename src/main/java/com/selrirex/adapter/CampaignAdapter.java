/*
 * Renders a list of CampaignBean entries as campaign rows. getView inflates
 * item_maincampaign_listview only when no recycled view is offered. It sizes the picture and
 * container of each new view from the screen width once and caches the child views in a
 * CampaignViewHolder kept as the view's tag. Each call then fills the row from the bean at that
 * position: image by URL, title, time and type labels, join and praise counts, a days-to-end
 * status and an optional address.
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

import com.selrirex.bean.CampaignBean;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class CampaignAdapter extends BaseAdapter {
	private List<CampaignBean> campaigns;
	private Context context;
	/**
	 * Scratch values that are overwritten on every getView call and carry nothing between rows.
	 */
	private int dayToEnd;
	private String address;
	
	public CampaignAdapter(Context paramContext, List<CampaignBean> paramList) {
		this.campaigns = paramList;
		this.context = paramContext;
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById; one instance is attached to
	 * each inflated view through setTag.
	 */
	private final class CampaignViewHolder {
		private RelativeLayout layoutView;
		private TextView addressView;
		private TextView joinNumView;
		private TextView likeNumView;
		private ImageView picView;
		private TextView timeNumView;
		private TextView timeTypeView;
		private TextView timeView;
		private TextView titleView;
		private TextView typeView;

		public CampaignViewHolder(View paramView) {
			picView = ((ImageView) paramView.findViewById(R.id.mainCampaign_item_pic));
			layoutView = ((RelativeLayout) paramView.findViewById(R.id.mainCampaign_item_layout));
			titleView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_title));
			timeView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_time));
			typeView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_type));
			addressView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_address));
			joinNumView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_addNum));
			timeNumView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_timeNum));
			likeNumView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_likeNum));
			timeTypeView = ((TextView) paramView.findViewById(R.id.mainCampaign_item_tv_timeType));
		}
	}

	public final int getCount() {
		return this.campaigns.size();
	}

	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		CampaignAdapter.CampaignViewHolder localCampaignViewHolder;
		View localView;
		// A null convertView means nothing can be recycled, so a new row is inflated and sized;
		// otherwise the holder saved in its tag is reused.
		if (paramView == null) {
			localView = LayoutInflater.from(this.context).inflate(
					R.layout.item_maincampaign_listview, null);
			localCampaignViewHolder = new CampaignAdapter.CampaignViewHolder(
					localView);
			localView.setTag(localCampaignViewHolder);
			// The context is cast to Activity, so the adapter must be built with an Activity. With
			// a screen width of 1080 the picture becomes 270 wide and 432 high (1080 / 5 = 216,
			// then times 2), and the container gets the same 432 height; integer division
			// truncates before doubling.
			int i = ScreenUtils.getScreenWidth((Activity) this.context);
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) localCampaignViewHolder.picView
					.getLayoutParams();
			localLayoutParams.width = (i / 4);
			localLayoutParams.height = (i / 5 * 2);
			localCampaignViewHolder.picView.setLayoutParams(localLayoutParams);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) localCampaignViewHolder.layoutView
					.getLayoutParams();
			params.height = (i / 5 * 2);
			localCampaignViewHolder.layoutView.setLayoutParams(params);
		} else {
			localCampaignViewHolder = (CampaignAdapter.CampaignViewHolder) paramView
					.getTag();
			localView = paramView;
		}
		// Every field below is set on every call, since a recycled row still shows the previous
		// campaign's content.
		ImageLoader.getInstance().displayImage(this.campaigns.get(paramInt).getActivityPicUrl(),localCampaignViewHolder.picView);
		localCampaignViewHolder.titleView.setText(this.campaigns.get(paramInt)
				.getActivityTitle());
		localCampaignViewHolder.timeView.setText("时间："
				+ this.campaigns.get(paramInt).getActivityDuration());
		localCampaignViewHolder.typeView.setText("类型："
				+ this.campaigns.get(paramInt).getActivityTag());
		localCampaignViewHolder.joinNumView.setText(this.campaigns.get(paramInt).getActivityJoinNum());
		localCampaignViewHolder.likeNumView.setText(this.campaigns.get(paramInt).getActivityPraiseNum());
		// The days-to-end value must be a decimal integer string, or Integer.parseInt throws
		// NumberFormatException. Zero shows an empty number with '已结束' (ended). A negative value
		// shows its magnitude with '天后开始' (days until start), so -3 gives 3. A positive value
		// shows itself with '天后结束' (days until end).
		dayToEnd = Integer.parseInt(this.campaigns.get(paramInt).getActivityDayToEnd());
		if(dayToEnd == 0){
			localCampaignViewHolder.timeNumView.setText("");
			localCampaignViewHolder.timeTypeView.setText("已结束");
		}else if(dayToEnd < 0){
			localCampaignViewHolder.timeNumView.setText(""+Math.abs(dayToEnd));
			localCampaignViewHolder.timeTypeView.setText("天后开始");
		}else {
			localCampaignViewHolder.timeNumView.setText(""+dayToEnd);
			localCampaignViewHolder.timeTypeView.setText("天后结束");
		}
		address = this.campaigns.get(paramInt).getActivityAddress();
		// A null or empty address hides the line with INVISIBLE (4), which keeps its space in the
		// layout; otherwise it is set VISIBLE (0) again, as a recycled row may have hidden it.
		if(address != null && !address.equals("")){
			localCampaignViewHolder.addressView.setVisibility(0);
			localCampaignViewHolder.addressView.setText("地址："+address);
		}else {
			localCampaignViewHolder.addressView.setVisibility(4);
		}
		return localView;
	}
}
