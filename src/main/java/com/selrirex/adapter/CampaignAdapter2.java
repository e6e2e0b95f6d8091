/*
 * Binds a list of CampaignBean records to list rows, each showing a picture, title, time, type,
 * address, join, praise and days-to-end counts and a status icon. getView inflates a row only when
 * the list offers no recycled view. On inflation it sizes the picture and its container from the
 * screen width and caches the child views in a ViewHolder stored as the row's tag. Every call then
 * refills that holder from the bean at the given position. The context must be an Activity,
 * because the screen width is read through a cast.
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

public final class CampaignAdapter2 extends BaseAdapter {

	// ----------------自定义变量----------------
	private List<CampaignBean> campaigns;
	private Context context;
	/**
	 * Scratch holder for the address of the row being bound; each getView call overwrites it and
	 * reads it only within that call.
	 */
	private String activityAddress;
	// ----------------自定义变量----------------

	public CampaignAdapter2(Context context, List<CampaignBean> campaigns) {
		this.campaigns = campaigns;
		this.context = context;
	}

	@Override
	public int getCount() {
		return campaigns.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Sizing happens only here because a recycled row keeps the layout params it got when
			// inflated. On a 1080-pixel screen the picture becomes 270 wide and 432 tall (1080 / 5
			// = 216, times 2), and the container's height matches at 432. Dividing before
			// multiplying drops the remainder first.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mycampaignfound_listview, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) viewHolder.picture.getLayoutParams();
			picParams.width = screenWidth / 4;
			picParams.height = screenWidth / 5 * 2;
			viewHolder.picture.setLayoutParams(picParams);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.layout
					.getLayoutParams();
			layoutParams.height = screenWidth / 5 * 2;
			viewHolder.layout.setLayoutParams(layoutParams);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(campaigns.get(position).getActivityPicUrl(), viewHolder.picture);
		viewHolder.title.setText(campaigns.get(position).getActivityTitle());
		viewHolder.time.setText("时间："+campaigns.get(position).getActivityDuration());
		viewHolder.type.setText("类型："+campaigns.get(position).getActivityTag());
		viewHolder.addNum.setText(campaigns.get(position).getActivityJoinNum());
		viewHolder.likeNum.setText(campaigns.get(position).getActivityPraiseNum());
		viewHolder.timeNum.setText(campaigns.get(position).getActivityDayToEnd());
		activityAddress = campaigns.get(position).getActivityAddress();
		// Both branches set visibility, so a recycled row that showed an address does not keep it
		// for a row without one. INVISIBLE rather than GONE leaves the row's layout unchanged.
		if(activityAddress!=null&&!activityAddress.equals("")){
			viewHolder.address.setVisibility(View.VISIBLE);
			viewHolder.address.setText("地址："+activityAddress);
		}else{
			viewHolder.address.setVisibility(View.INVISIBLE);
		}
		// The status icon appears only when isCheck is exactly "0"; null or any other value hides
		// it.
		if(campaigns.get(position).getIsCheck()!=null&&campaigns.get(position).getIsCheck().equals("0")){
			viewHolder.status.setVisibility(View.VISIBLE);
		}else{
			viewHolder.status.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	// ----------------定义操作类----------------
	private final class ViewHolder {

		private ImageView picture;
		private RelativeLayout layout;
		private TextView title;
		private TextView time;
		private TextView type;
		private TextView address;
		private TextView addNum;
		private TextView timeNum;
		private TextView likeNum;
		private ImageView status;

		public ViewHolder(View view) {
			picture = (ImageView) view.findViewById(R.id.mainCampaign_item_pic);
			layout = (RelativeLayout) view.findViewById(R.id.mainCampaign_item_layout);
			title = (TextView) view.findViewById(R.id.mainCampaign_item_tv_title);
			time = (TextView) view.findViewById(R.id.mainCampaign_item_tv_time);
			type = (TextView) view.findViewById(R.id.mainCampaign_item_tv_type);
			address = (TextView) view.findViewById(R.id.mainCampaign_item_tv_address);
			addNum = (TextView) view.findViewById(R.id.mainCampaign_item_tv_addNum);
			timeNum = (TextView) view.findViewById(R.id.mainCampaign_item_tv_timeNum);
			likeNum = (TextView) view.findViewById(R.id.mainCampaign_item_tv_likeNum);
			status = (ImageView) view.findViewById(R.id.mainCampaign_item_status);
		}
	}
	// ----------------定义操作类----------------
}
