/*
 * Lists works as cards, each showing a full-width picture, the author's avatar and name, text, a
 * date and a praise count. Each bind attaches three listeners from this package: the avatar and
 * the name open the author's home, and the praise text goes through PraiseClickListener3 to
 * requestPraise. PraiseResponseListener3 handles that request's reply and updates the count and
 * isPraise flag in the shared works list. works, context and loadingDialog are package-private so
 * those classes can reach them.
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
import com.selrirex.bean.WorksListBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class WorksAdapter2 extends BaseAdapter {
	/**
	 * Held by reference and changed in place by PraiseResponseListener3; the rows show those
	 * changes after notifyDataSetChanged.
	 */
	ArrayList<WorksListBean> works;
	LoadingDialog loadingDialog;
	Context context;
	/**
	 * Scratch storage for the row being bound, overwritten on every getView.
	 */
	private String praiseFlag;

	public WorksAdapter2(Context context, ArrayList<WorksListBean> works) {
		this.context = context;
		this.works = works;
		loadingDialog = new LoadingDialog(context);
	}

	@Override
	public final int getCount() {
		return works.size();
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

		WorksViewHolder holder = null;

		if (null == convertView) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.workslist_item, null);
			holder = new WorksViewHolder(convertView);
			// 图片显示区域的宽高
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					screenWidth, (screenWidth / 3) * 2);
			holder.picView.setLayoutParams(layoutParams);
			convertView.setTag(holder);

			// The avatar is a square one tenth of the screen width, for example 108 pixels on a
			// 1080-pixel screen. Sizes are set only when a row is inflated.
			LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.authorIcon
					.getLayoutParams();
			layoutParams2.height = screenWidth / 10;
			layoutParams2.width = screenWidth / 10;
			holder.authorIcon.setLayoutParams(layoutParams2);
		} else {
			holder = (WorksViewHolder) convertView.getTag();
		}
		holder.contentText.setText(works.get(position).getWorksState());
		holder.praiseText.setText(works.get(position).getPraiseNum());
		holder.timeText.setText(DateUtils.formatTime(
				works.get(position).getWorksDate(), "yyyy-MM-dd"));
		holder.authorText.setText(works.get(position).getWorksAuthorName());
		ImageLoader.getInstance().displayImage(
				works.get(position).getWorksPic(), holder.picView);
		ImageLoader.getInstance().displayImage(
				works.get(position).getWorksAuthorIcon(), holder.authorIcon);
		praiseFlag = works.get(position).getIsPraise();// 判断该作品是否被该登录用户点过赞
		// Null or any value other than "1" shows the empty praise icon.
		if (praiseFlag == null || !praiseFlag.equals("1")) {
			holder.praiseText.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.icon_praise_no),
					null, null, null);
		} else {
			holder.praiseText.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.icon_praise_yes),
					null, null, null);
		}

		// 设置点击事件
		holder.authorIcon.setOnClickListener(new AuthorIconClickListener(this,
				position));
		holder.authorText.setOnClickListener(new AuthorNameClickListener(this,
				position));
		holder.praiseText.setOnClickListener(new PraiseClickListener3(this,
				position));
		return convertView;
	}

	/**
	 * 当前作品点赞
	 * 
	 * @param pos
	 *            position
	 */
	public final void requestPraise(int pos) {
		// Shows the dialog, then queues a WorksIdRequest to the worksPraise endpoint for pos;
		// PraiseResponseListener3 or DismissOnErrorListener closes the dialog. The same call
		// serves praise and unpraise, because the server's praiseState reply decides whether the
		// count rises or falls.
		loadingDialog.show();
		WorksIdRequest request = new WorksIdRequest(this, UrlsConfig
				.URL_PUBLIC("worksPraise.asp"), new PraiseResponseListener3(
				this, pos), new DismissOnErrorListener(this), pos);
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(request);
	}

	private final class WorksViewHolder {
		private TextView timeText;
		private CircleImageView authorIcon;
		private TextView authorText;
		private TextView contentText;
		private TextView praiseText;// 赞
		private ImageView picView;

		public WorksViewHolder(View convertView) {
			timeText = (TextView) convertView
					.findViewById(R.id.workslist_item_time);
			authorText = (TextView) convertView
					.findViewById(R.id.workslist_item_author);
			contentText = (TextView) convertView
					.findViewById(R.id.workslist_item_content);
			praiseText = (TextView) convertView
					.findViewById(R.id.workslist_item_tv_praise);
			picView = (ImageView) convertView
					.findViewById(R.id.workslist_item_img);
			authorIcon = (CircleImageView) convertView
					.findViewById(R.id.workslist_item_authorIcon);
		}

	}
}
