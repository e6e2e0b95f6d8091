/*
 * Lists the users who praised a campaign picture, showing each one's name, two counts, avatar and
 * a follow-state icon. Tapping the icon goes through AttentionClickListener to attentUser, which
 * shows the shared loading dialog and queues an AttentionRequest. AttentionSuccessListener then
 * rewrites the row's relationship code and calls notifyDataSetChanged, and both reply listeners
 * dismiss the dialog. Those helpers read the package-private items and loadingDialog fields
 * directly, so both must stay visible within this package.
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
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.CampaignPicPraiseListBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class PraiseFriendAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The reply listeners keep a row position and index into this list when the reply arrives, so
	 * the list should keep its order while a request is pending.
	 */
	List<CampaignPicPraiseListBean> items;
	/**
	 * Scratch value used only inside getView.
	 */
	private String relationship;
	/**
	 * One dialog is created per adapter and reused for every follow request.
	 */
	LoadingDialog loadingDialog;

	public PraiseFriendAdapter(Context context,List<CampaignPicPraiseListBean> items) {
		this.context = context;
		this.items = items;

		loadingDialog = new LoadingDialog(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every position, so row data is read
		// only from items.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		PraiseFriendViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mainmyattention_listview_item, null);
			holder = new PraiseFriendViewHolder(convertView);
			convertView.setTag(holder);

			LinearLayout.LayoutParams params;

			// The cast means the context must be an Activity.
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);

			// The avatar is a square one sixth of the screen width, set only when the row is first
			// inflated; for example, 1080 px gives 180 × 180.
			params = new LinearLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
			holder.iconView.setLayoutParams(params);
		} else {
			holder = (PraiseFriendViewHolder) convertView.getTag();
		}

		holder.nameView.setText(items.get(position)
				.getActivityPicPraisePeopleName());
		// Shows the menu count and the fans count joined by fixed text with a slash.
		holder.contentView
				.setText(items.get(position).getActivityPicMenuNum() + "个菜谱/"
						+ items.get(position).getActivityPicFansNum() + "个粉丝");
		
		
		ImageLoader.getInstance().displayImage(
				items.get(position).getActivityPicPraisePeoplePic(),
				holder.iconView);

		relationship = items.get(position).getActivityPicPraiseRelationship();
		// Only the codes "0", "1" and "2" change the icon; any other value leaves it untouched.
		if (relationship.equals("0")) {
			holder.typeView.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_friend_no));
		} else if (relationship.equals("1")) {
			holder.typeView.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_friend_ok));
		} else if (relationship.equals("2")) {
			holder.typeView.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_friend_yes));
		}

		// The listener is replaced on every bind because a recycled row may now stand for another
		// position.
		holder.typeView.setOnClickListener(new AttentionClickListener(this,position));

		return convertView;
	}

	private final class PraiseFriendViewHolder {

		private TextView nameView;
		private TextView contentView;
		private CircleImageView iconView;
		private ImageView typeView;

		public PraiseFriendViewHolder(View item_photo_Layout) {
			nameView = (TextView) item_photo_Layout.findViewById(R.id.myattention_item_author);
			contentView = (TextView) item_photo_Layout.findViewById(R.id.myattention_item_content);
			iconView = (CircleImageView) item_photo_Layout.findViewById(R.id.myattention_item_icon);
			typeView = (ImageView) item_photo_Layout.findViewById(R.id.myattention_item_type);
		}
	}
	
  /** 关注他人 */
  public void attentUser(String userId,int position) {
  
      // The dialog is shown before the request is queued; the success and error listeners each
      // dismiss it.
      loadingDialog.show();
      
      AttentionSuccessListener successListener = new AttentionSuccessListener(this,position);
      AttentionErrorListener errorListener = new AttentionErrorListener(this);
      
      // The endpoint is the public URL for attentionUser.asp built by UrlsConfig.URL_PUBLIC.
      AttentionRequest request = new AttentionRequest(this,UrlsConfig.URL_PUBLIC("attentionUser.asp"),
              successListener, errorListener, userId);
      
      MyApplication.getInstance();
      MyApplication.getRequestQueue().add(request);
      
  }

}
