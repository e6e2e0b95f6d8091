/*
 * Shows the user's collected items, each a recipe (type 0), lab or event (1, 2) or recipe list
 * (3), in one row layout whose sub-layouts are switched on per type. getView binds the row and
 * attaches click listeners that carry the row's position. Tapping the name or avatar opens that
 * user's home screen, tapping a collect count asks for confirmation, and tapping a praise count
 * sends a praise request. Recipes and recipe lists go through MenuApi and reply to
 * HttpResultCallback; labs and events go through Volley with PraiseRequest and the package's
 * listener classes. Each request path shows loadingDialog first, its handlers dismiss it, and
 * notifyDataSetChanged rebinds rows from the updated items.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.activity.FriendNewHome;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MyInfoCollectBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyInfoCollectAdapter extends BaseAdapter {

	// ----------------自定义变量----------------
	List<MyInfoCollectBean> items;
	private Context context;
	/**
	 * The fields from date through isPraise are scratch values for the row being bound, and each
	 * getView call overwrites them.
	 */
	private String date;
	private String type;
	private String title;
	private String content;
	private String collectNum;
	private String praiseNum;
	private String commentNum;
	private String isPraise;
	/**
	 * Created once per adapter and shared by every request. It is package-visible so the Volley
	 * listeners can dismiss it when a reply or error arrives.
	 */
	LoadingDialog loadingDialog;
	// ----------------自定义变量----------------

	public MyInfoCollectAdapter(Context context, List<MyInfoCollectBean> items) {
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
			// Sizes are set only on inflation, since a recycled row keeps them. On a 1080-pixel
			// screen the avatar is 108 by 108 and the picture 1080 wide by 720 tall (1080 / 3 =
			// 360, times 2). The context must be an Activity for the screen-width cast.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_myinfocollect_listview, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
			viewHolder.icon.setLayoutParams(iconParams);
			LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(screenWidth, screenWidth / 3 * 2);
			viewHolder.menuPic.setLayoutParams(picParams);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(items.get(position).getUserIcon(), viewHolder.icon);
		viewHolder.userName.setText(items.get(position).getUserName());
		// The bean's date goes to DateUtils.formatTime with the pattern yyyy-MM-dd, so the row
		// shows only the day.
		date = DateUtils.formatTime(items.get(position).getDate(), "yyyy-MM-dd");
		type = items.get(position).getType();
		title = items.get(position).getTitle();
		content = items.get(position).getContent();
		collectNum = items.get(position).getCollectNum();
		praiseNum = items.get(position).getPraiseNum();
		commentNum = items.get(position).getCommentNum();
		isPraise = items.get(position).getIsPraise();
		// The type string must parse as an integer, otherwise parseInt throws
		// NumberFormatException. Types 1 and 2 share one branch here and differ only in the
		// request parameters PraiseRequest builds.
		switch (Integer.parseInt(type)) {
		case 0:// 菜谱
			// Each branch sets the visibility of the sub-layouts it depends on, so a row recycled
			// from another type switches over. Type 0 shows the recipe block inside menuLayout and
			// hides the recipe-list block.
			viewHolder.menuLayout.setVisibility(View.VISIBLE);
			viewHolder.menuMenuLayout.setVisibility(View.VISIBLE);
			viewHolder.eatListLayout.setVisibility(View.GONE);
			viewHolder.labLayout.setVisibility(View.GONE);
			viewHolder.labTime.setVisibility(View.INVISIBLE);
			viewHolder.menuTime.setText(date);
			viewHolder.menuTitle.setText(title);
			ImageLoader.getInstance().displayImage(content, viewHolder.menuPic);
			viewHolder.menuMakeNum.setText(items.get(position).getMakeNum() + "人做过");
			viewHolder.menuCollectNum.setText(collectNum);
			viewHolder.menuPraiseNum.setText(praiseNum);
			viewHolder.menuMsgNum.setText(commentNum);
			// Only the exact string "1" counts as praised; null or any other value shows the
			// unpraised icon.
			if (isPraise != null && isPraise.equals("1")) {
				viewHolder.menuPraiseNum.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(R.drawable.icon_praise_yes), null, null, null);
			} else {
				viewHolder.menuPraiseNum.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(R.drawable.icon_praise_no), null, null, null);
			}
			break;
		case 1:// 实验
		case 2:// 活动
			viewHolder.labLayout.setVisibility(View.VISIBLE);
			viewHolder.labTime.setVisibility(View.VISIBLE);
			viewHolder.menuLayout.setVisibility(View.GONE);
			viewHolder.labTime.setText(date);
			viewHolder.labTitle.setText(title);
			viewHolder.labContent.setText(content);
			viewHolder.labCollectNum.setText(collectNum);
			viewHolder.labPraiseNum.setText(praiseNum);
			viewHolder.labMsgNum.setText(commentNum);
			if (isPraise != null && isPraise.equals("1")) {
				viewHolder.labPraiseNum.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(R.drawable.icon_praise_lab_yes), null, null, null);
			} else {
				viewHolder.labPraiseNum.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(R.drawable.icon_praise_lab_no), null, null, null);
			}
			break;
		case 3:// 食谱单
			viewHolder.menuLayout.setVisibility(View.VISIBLE);
			viewHolder.menuMenuLayout.setVisibility(View.GONE);
			viewHolder.eatListLayout.setVisibility(View.VISIBLE);
			viewHolder.labLayout.setVisibility(View.GONE);
			viewHolder.labTime.setVisibility(View.INVISIBLE);
			viewHolder.menuTime.setText(date);
			viewHolder.menuTitle.setText(title);
			// An empty content string means the recipe list has no picture, so a default image
			// from the app's assets is loaded instead. Content must not be null here, since equals
			// is called on it.
			if (content.equals("")) {
				ImageLoader.getInstance().displayImage("assets://" + "icon_eatlist_default.jpg", viewHolder.menuPic);
			} else {
				ImageLoader.getInstance().displayImage(content, viewHolder.menuPic);
			}
			viewHolder.eatListSeeNum.setText(items.get(position).getSeeNum() + "人浏览");
			viewHolder.eatListCollectNum.setText(collectNum);
			viewHolder.eatListPraiseNum.setText(praiseNum);
			if (isPraise != null && isPraise.equals("1")) {
				viewHolder.eatListPraiseNum.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(R.drawable.icon_praise_yes), null, null, null);
			} else {
				viewHolder.eatListPraiseNum.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(R.drawable.icon_praise_no), null, null, null);
			}
			break;
		}
		// Listeners are recreated on every bind so each carries the current position. After an
		// item is removed, notifyDataSetChanged rebinds the rows and the shifted positions are
		// picked up. All three collect views and all three praise views get listeners even when
		// their layout is hidden.
		viewHolder.userName.setOnClickListener(new ProfileClickListener(position));
		viewHolder.icon.setOnClickListener(new ProfileClickListener(position));
		viewHolder.menuCollectNum.setOnClickListener(new CollectCancelListener(position));
		viewHolder.labCollectNum.setOnClickListener(new CollectCancelListener(position));
		viewHolder.eatListCollectNum.setOnClickListener(new CollectCancelListener(position));
		viewHolder.menuPraiseNum.setOnClickListener(new PraiseClickListener(position));
		viewHolder.labPraiseNum.setOnClickListener(new PraiseClickListener(position));
		viewHolder.eatListPraiseNum.setOnClickListener(new PraiseClickListener(position));
		return convertView;
	}

	// ----------------定义操作类----------------
	private final class ViewHolder {
		private CircleImageView icon;
		private TextView userName;
		private LinearLayout menuLayout;
		private LinearLayout menuMenuLayout;
		private LinearLayout eatListLayout;
		private LinearLayout labLayout;
		private ImageView menuPic;
		private TextView menuTime;
		private TextView labTime;
		private TextView menuTitle;
		private TextView labTitle;
		private TextView labContent;
		private TextView menuMakeNum;
		private TextView menuCollectNum;
		private TextView menuPraiseNum;
		private TextView menuMsgNum;
		private TextView labCollectNum;
		private TextView labPraiseNum;
		private TextView labMsgNum;
		private TextView eatListSeeNum;
		private TextView eatListPraiseNum;
		private TextView eatListCollectNum;

		public ViewHolder(View view) {
			icon = (CircleImageView) view.findViewById(R.id.myInfoCollect_item_icon);
			userName = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_userName);
			menuLayout = (LinearLayout) view.findViewById(R.id.myInfoCollect_item_layout_menu);
			menuMenuLayout = (LinearLayout) view.findViewById(R.id.myInfoCollect_item_layout_menu_menu);
			eatListLayout = (LinearLayout) view.findViewById(R.id.myInfoCollect_item_layout_menu_eatList);
			labLayout = (LinearLayout) view.findViewById(R.id.myInfoCollect_item_layout_lab);
			menuPic = (ImageView) view.findViewById(R.id.myInfoCollect_item_pic_menu);
			menuTime = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_time_menu);
			labTime = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_time_lab);
			menuTitle = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_title_menu);
			labTitle = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_title_lab);
			labContent = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_content_lab);
			menuMakeNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_make_menu);
			menuCollectNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_collect_menu);
			menuPraiseNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_praise_menu);
			menuMsgNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_msg_menu);
			labCollectNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_collect_lab);
			labPraiseNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_praise_lab);
			labMsgNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_msg_lab);
			eatListSeeNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_seeNum_eatList);
			eatListPraiseNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_praise_eatList);
			eatListCollectNum = (TextView) view.findViewById(R.id.myInfoCollect_item_tv_collect_eatList);
		}
	}

	/**
	 * Opens FriendNewHome for the row's user, passing id, avatar and name as extras, then applies
	 * a slide transition, which needs the context to be an Activity.
	 */
	private final class ProfileClickListener implements View.OnClickListener {

		int position;

		public ProfileClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, FriendNewHome.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing FriendNewHome instance in the task to the
			// top and finishes the activities above it, instead of stacking another one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("targetId", items.get(position).getUserId());// 用户的id
			intent.putExtra("peopleIcon", items.get(position).getUserIcon());// 用户的头像
			intent.putExtra("peopleName", items.get(position).getUserName());// 用户的名字
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right,
					R.anim.umeng_fb_slide_out_from_left);
		}
	}

	/**
	 * Exposes the enclosing adapter and the row position as fields; the option listener passed to
	 * the dialog receives this object.
	 */
	final class CollectCancelListener implements View.OnClickListener {

		final MyInfoCollectAdapter adapter = MyInfoCollectAdapter.this;
		int position;

		public CollectCancelListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// No request is sent here. A confirmation dialog with two choices is shown, and its
			// option listener is built from this object.
			new HttpRetryDialog2(context, "操作提示", "陛下真的不需要这个了吗?", "继续留着", "不收藏了",
					new CollectOptionListener(this)).show();

		}
	}

	private final class PraiseClickListener implements View.OnClickListener {

		int position;

		public PraiseClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Recipes ("0") and recipe lists ("3") are praised through MenuApi with request code
			// 0, which HttpResultCallback treats as a praise reply. Every other type goes to
			// praiseLab and Volley.
			String type = items.get(position).getType();
			if (type.equals("0")) {
				loadingDialog.show();
				MyApplication.getMenuApi().praiseMenu(0, items.get(position).getId(),
						new HttpResultCallback(position));
			} else if (type.equals("3")) {
				loadingDialog.show();
				MyApplication.getMenuApi().praiseEatList(0, items.get(position).getId(),
						new HttpResultCallback(position));
			} else {
				praiseLab(position);
			}
		}
	}
	// ----------------定义操作类----------------

	// ----------------网络操作----------------
	public final class HttpResultCallback implements HttpCallback {

		/**
		 * The row the reply applies to, fixed when the request was made.
		 */
		private int position;

		public HttpResultCallback(int position) {
			this.position = position;
		}

		/**
		 * Result code 0 is a praise reply and 1 a collect reply, with desc carrying the JSON body.
		 * Other codes change no data but still refresh the list and dismiss the dialog.
		 */
		@Override
		public <T> void HttpSucceed(int result, String desc, T data) {

			// 处理操作
			switch (result) {
			case 0: // 点赞
				try {
					JSONObject object = new JSONObject(desc);
					String strData = object.getString("praiseState");
					// "ok" means the praise was added; anything else means it was withdrawn. The
					// count string is parsed, moved by one and stored back, so "12" becomes "13"
					// or "11".
					if (strData.equals("ok")) {
						items.get(position)
								.setPraiseNum(String.valueOf(Integer.parseInt(items.get(position).getPraiseNum()) + 1));
						items.get(position).setIsPraise("1");
					} else {
						items.get(position)
								.setPraiseNum(String.valueOf(Integer.parseInt(items.get(position).getPraiseNum()) - 1));
						items.get(position).setIsPraise("0");
					}
				} catch (JSONException e) {
				}
				break;
			case 1: // 收藏
				try {
					JSONObject object = new JSONObject(desc);
					String strData = object.getString("collecState");
					if (strData.equals("ok")) {
						ToastUtil.showToast("收藏成功");
					} else {
						ToastUtil.showToast("取消收藏成功");
						// Removing the item shifts every later position down by one; the refresh
						// below rebinds the listeners with the new indices.
						items.remove(position);
					}
				} catch (JSONException e) {
				}
				break;
			}
			notifyDataSetChanged();
			loadingDialog.dismiss();
		}

		@Override
		public void HttpFail(int result) {
			// On failure only the dialog is closed; the item and its counts stay as they were.
			loadingDialog.dismiss();
		}
	}

	// 点赞
	public void praiseLab(final int position) {
		// Sends a POST to labPraise.asp. PraiseRequest builds the form fields from the item at
		// this position, PraiseResponseListener2 updates the count, and PraiseErrorListener closes
		// the dialog on network errors.
		loadingDialog.show();
		PraiseRequest praiseRequest = new PraiseRequest(this,
				UrlsConfig.URL_PUBLIC("labPraise.asp"), new PraiseResponseListener2(this, position), new PraiseErrorListener(this), position);
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(praiseRequest);
	}

	// 收藏实验或者活动
	public void collectLab(final int position) {
		// Works like praiseLab but posts to collectLab.asp. The reply goes to
		// CollectResponseListener, which may remove the item, and errors go to
		// DismissErrorListener.
		loadingDialog.show();
		CollectRequest collectRequest = new CollectRequest(this,
				UrlsConfig.URL_PUBLIC("collectLab.asp"), new CollectResponseListener(this, position), new DismissErrorListener(this), position);
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(collectRequest);
	}

	// ----------------网络操作----------------
}
