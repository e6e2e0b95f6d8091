/*
 * ListView adapter for lab posts that also sends collect and praise requests for a row. getView
 * fills each row from its LabBean and attaches four click listeners carrying the row position.
 * Collect and praise taps pass a login and own-post check before calling collect or praise; taps
 * on the author name and icon open the author's home page. collect and praise show the shared
 * loading dialog and queue a Volley request. Listeners in this package read labs, context and
 * dialog directly.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LabBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class LabAdapter extends BaseAdapter
{
	private final class LabViewHolder
	{

		public LabViewHolder(View view)
		{
			authorName = (TextView)view.findViewById(R.id.lab_item_authorName);
			time = (TextView)view.findViewById(R.id.lab_item_time);
			titleView = (TextView)view.findViewById(R.id.lab_item_title);
			contentView = (TextView)view.findViewById(R.id.lab_item_content);
			praiseNumView = (TextView)view.findViewById(R.id.lab_item_praiseNum);
			msgNumView = (TextView)view.findViewById(R.id.lab_item_msgNum);
			collectNumView = (TextView)view.findViewById(R.id.lab_item_collectNum);
			authorIcon = (CircleImageView)view.findViewById(R.id.lab_item_authorIcon);
		}

		private TextView contentView;
		private CircleImageView authorIcon;
		private TextView praiseNumView;
		private TextView authorName;
		private TextView collectNumView;
		private TextView titleView;
		private TextView time;
		private TextView msgNumView;
	}


	public LabAdapter(Context context1, ArrayList<LabBean> arraylist)
	{
		context = context1;
		labs = arraylist;
		// One loading dialog per adapter, shared by collect and praise; it is shown before each
		// request is queued.
		dialog = new LoadingDialog(context1);
	}

	@Override
	public final int getCount()
	{
		return labs.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return null;
	}

	@Override
	public final long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		LabViewHolder holder;
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.lab_item, null);
			holder = new LabViewHolder(view);
			view.setTag(holder);
			// Icon sizing runs only on inflation, and recycled views keep that size; width 1080
			// gives a 108 px square. The context must be an Activity and the icon's layout params
			// LinearLayout's for these casts to hold.
			int k = ScreenUtils.getScreenWidth((Activity)context);
			LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams)holder.authorIcon.getLayoutParams();
			layoutparams.height = k / 10;
			layoutparams.width = k / 10;
			holder.authorIcon.setLayoutParams(layoutparams);
		} else
		{
			holder = (LabViewHolder)view.getTag();
		}
		// Every field is rewritten on each call, because a recycled row still shows its previous
		// item's data.
		ImageLoader.getInstance().displayImage(((LabBean)labs.get(i)).getTouxiang(), holder.authorIcon);
		holder.contentView.setText(((LabBean)labs.get(i)).getLabCommentDetails());
		holder.msgNumView.setText(((LabBean)labs.get(i)).getCommentNum());
		holder.praiseNumView.setText(((LabBean)labs.get(i)).getPraiseNum());
		holder.titleView.setText(((LabBean)labs.get(i)).getLabTitle());
		holder.authorName.setText(((LabBean)labs.get(i)).getUsername());
		holder.collectNumView.setText(((LabBean)labs.get(i)).getCollectNum());
		// Only the string 1 marks a post as collected or praised. Null or any other value shows
		// the off icon; e.g. isCollect 0 shows icon_collect_no.
		if (((LabBean)labs.get(i)).getIsCollect() != null && ((LabBean)labs.get(i)).getIsCollect().equals("1"))
		{
			holder.collectNumView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_collect_yes), null, null, null);
		} else
		{
			holder.collectNumView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_collect_no), null, null, null);
		}
		if (((LabBean)labs.get(i)).getIsPraies() != null && ((LabBean)labs.get(i)).getIsPraies().equals("1"))
		{
			holder.praiseNumView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_lab_yes), null, null, null);
		} else
		{
			holder.praiseNumView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_lab_no), null, null, null);
		}
		holder.time.setText(DateUtils.formatTime(((LabBean)labs.get(i)).getLabDate(), "yyyy-MM-dd"));
		// New listeners are created on every bind so each carries the current position rather than
		// one from the recycled row's earlier item.
		holder.collectNumView.setOnClickListener(new LabCollectClickListener(this, i));
		holder.praiseNumView.setOnClickListener(new LabPraiseClickListener(this, i));
		holder.authorName.setOnClickListener(new LabAuthorClickListener(this, i));
		holder.authorIcon.setOnClickListener(new LabIconClickListener(this, i));
		return view;
	}

	/**
	 * Shows the loading dialog, then posts the lab ID to collectLab.asp.
	 * LabCollectResponseListener applies the reply to the row at i, and LabCollectErrorListener
	 * only dismisses the dialog.
	 */
	public final void collect(String s, int i)
	{
		dialog.show();
		String url = UrlsConfig.URL_PUBLIC("collectLab.asp");
		LabCollectResponseListener labcollectresponselistener = new LabCollectResponseListener(this, i);
		LabCollectRequest request = new LabCollectRequest(this, url, labcollectresponselistener, new LabCollectErrorListener(this), s);
		// The request goes to the application's shared Volley queue; its reply arrives later on
		// the main thread.
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * Same flow as collect, but against labPraise.asp: PraiseResponseListener receives the reply
	 * for position i and ErrorDismissListener handles failures.
	 */
	public final void praise(String s, int i)
	{
		dialog.show();
		String url = UrlsConfig.URL_PUBLIC("labPraise.asp");
		PraiseResponseListener praiseresponselistener = new PraiseResponseListener(this, i);
		LabPraiseRequest request = new LabPraiseRequest(this, url, praiseresponselistener, new ErrorDismissListener(this), s);
		MyApplication.getRequestQueue().add(request);
	}

	ArrayList<LabBean> labs;
	Context context;
	LoadingDialog dialog;

}
