/*
 * Runs a paged eat-list picker: pull-to-refresh loads page 1 and reaching the end loads the next
 * page, both through MenuApi with this dialog as the HttpCallback. Responses of type 0 fill or
 * extend eatList. A tap on an entry shows a LoadingDialog and sends a request whose type 1 reply
 * ends with a success toast and closes both dialogs. The add button and the empty tip close the
 * dialog and open AddEatList.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.activity.AddEatList;
import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.EatListAdapter;
import com.selrirex.bean.EatListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.MenuApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing eat lists page by page. Tapping an entry sends its id with targetId to
 * MenuApi.setEatList. The context must be an Activity, because it is cast for screen size and
 * transitions.
 */
public final class EatListDialog extends AlertDialog implements android.view.View.OnClickListener, OnItemClickListener, HttpCallback, PullToRefreshLayout.OnRefreshListener,
		PullableListView.OnLoadListener {
	private Context			context		= null;
	private Window			window		= null;
	private PullableListView		listView;
	private TextView		emptyTipView;
	private PullToRefreshLayout refreshLayout;
	private Button			addButton;
	private LoadingDialog	loadingDialog;
	private String			targetId	= null;
	/**
	 * Page of the last request; reset to 1 on refresh, raised on load-more and stepped back when a
	 * later page fails.
	 */
	private int				pageNo		= 1;
	/**
	 * One list instance is kept: page 1 clears it in place, later pages append, and each adapter
	 * is built on this same list.
	 */
	private List<EatListBean>	eatList		= new ArrayList<EatListBean>();
	private EatListAdapter	adapter;

	public EatListDialog(Context context, String targetId) {
		super(context);
		this.targetId = targetId;
		this.context = context;
	}

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_eatlist);
		addButton = (Button) findViewById(R.id.dialog_eatList_btn_add);
		emptyTipView = (TextView) findViewById(R.id.refreshtv_nodatatips);
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		window = getWindow();
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		int height = ScreenUtils.getScreenHeight((Activity) context);
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// The window takes two thirds of the screen height, e.g. 1280 px on a 1920 px screen, and
		// the empty tip sits a third of the screen down, 640 px there.
		window.setLayout(width, height * 2 / 3);
		window.setBackgroundDrawable(null);
		SpannableStringBuilder builder = new SpannableStringBuilder("还没有任何食单 ,来+创建食单吧~");
		ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow));
		// Characters 10 to 14 of the tip are coloured (end index 15 is exclusive), which is the
		// "+创建食单" part.
		builder.setSpan(redSpan, 10, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		emptyTipView.setText(builder);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyTipView.getLayoutParams();
		layoutParams.topMargin = height / 3;
		emptyTipView.setLayoutParams(layoutParams);
		listView.setOnItemClickListener(this);
		listView.setOnLoadListener(this);
		refreshLayout.setOnRefreshListener(this);
		addButton.setOnClickListener(this);
		emptyTipView.setOnClickListener(this);
		findViewById(R.id.dialog_eatList_cancel).setOnClickListener(this);
	}

	@Override
    public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_eatList_btn_add:
		case R.id.refreshtv_nodatatips:
			dismiss();
			// Dismisses before starting AddEatList; the cast below needs an Activity context to
			// set the slide transition.
			context.startActivity(new Intent(context, AddEatList.class));
			((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right,
					R.anim.umeng_fb_slide_out_from_left);
			break;

		case R.id.dialog_eatList_cancel:
			dismiss();
			break;
		}
	}

	@Override
    public final void onRefresh() {
		pageNo = 1;
		MyApplication.getMenuApi();
		MenuApi.getEatListName(pageNo, EatListBean[].class, this);
	}

	@Override
    public final void loadMore() {
		pageNo += 1;
		MyApplication.getMenuApi();
		MenuApi.getEatListName(pageNo, EatListBean[].class, this);
	}

	@SuppressWarnings("unchecked")
	@Override
    public final < T > void HttpSucceed(int type, String failInfo, T success) {
		if (type == 0) {
			EatListBean[] tempList = (EatListBean[]) success;
			if (pageNo == 1) {
				// Page 1 replaces the content, and a fresh adapter is set on it each time.
				eatList.removeAll(eatList);
				if (tempList.length == 0) {
					emptyTipView.setVisibility(View.VISIBLE);
				} else {
					emptyTipView.setVisibility(View.GONE);
					for (EatListBean temp : tempList) {
						eatList.add(temp);
					}
				}
				adapter = new EatListAdapter(context, eatList);
				listView.setAdapter(adapter);
				refreshLayout.refreshFinish(0);
			} else {
				for (EatListBean temp : tempList) {
					eatList.add(temp);
				}
				adapter.notifyDataSetChanged();
				listView.finishLoading(); // 加载完成
			}
			// A full page of 10 or more keeps auto-load on; a shorter one, e.g. 7 items, is taken
			// as the last page.
			if (tempList.length >= 10) {
				listView.setAutoLoad(true);
			} else {
				listView.setAutoLoad(false);
			}
		} else if (type == 1) {
			// Type 1 is the reply to the request sent from onItemClick.
			ToastUtil.showToast("加入到食单成功~");
			dismiss();
			loadingDialog.dismiss();
		}
	}

	/**
	 * Only a failed first page shows the empty tip; a failed later page ends loading and steps
	 * pageNo back.
	 */
	@Override
    public final void HttpFail(int type) {
		if (pageNo == 1 && type == 0) {
			emptyTipView.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		} else if (type == 0) {
			// E.g. a failed page 3 leaves pageNo at 2, so the next loadMore asks for page 3 again.
			pageNo -= 1;
			listView.finishLoading();
		} else if (type == 1) {
			loadingDialog.dismiss();
		}
	}

	@Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Made once and reused for later taps.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		loadingDialog.show();
		MyApplication.getMenuApi();
		// The position indexes eatList directly.
		MenuApi.setEatList(eatList.get(position).getId(), targetId, this);
	}
}
