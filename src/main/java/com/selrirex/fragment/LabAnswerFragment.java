/*
 * Lists the user's own comments on topics in a pull-to-refresh list, paged by page. Refresh resets
 * page to 1 and load-more increments it, and each then calls loadAnswers. HttpSucceed replaces the
 * answers list on page 1 and appends on later pages, passing each comment text through
 * SensitiveWordFilter first. The answers list is package-visible so that
 * LabAnswerItemClickListener can map a tapped row back to its topic id.
 */
package com.selrirex.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.LabAnswerAdapter;
import com.selrirex.bean.LabAnswerBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.LabApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.SensitiveWordFilter;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class LabAnswerFragment extends BaseFragment implements HttpCallback
{
	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	private TextView emptyTipsView;
	private LabAnswerAdapter adapter;
	private int page=1;//加载页数;
	/**
	 * The adapter keeps this same object, so it is cleared and refilled in place;
	 * notifyDataSetChanged on later pages depends on that.
	 */
	ArrayList<LabAnswerBean> answers;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		rootView=inflater.inflate(R.layout.fragment_lab_answer, null);
		context=getActivity();
		//加载列表内容;
		listView=(PullableListView)rootView.findViewById(R.id.refresh_listview);
		emptyTipsView=(TextView)rootView.findViewById(R.id.mylab_answer_nodataTips);
		SpannableStringBuilder mbuilder=new SpannableStringBuilder("雁过留声，去说点什么吧~");
		// Colors characters 6 to 9 of the tip yellow; end index 10 is exclusive.
		mbuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 6, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		emptyTipsView.setText(mbuilder);
		answers=new ArrayList<LabAnswerBean>();
		listView.setOnItemClickListener(new LabAnswerItemClickListener(this));//点击跳转;
		//刷新事件;
		refreshLayout=(PullToRefreshLayout)rootView.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new LabAnswerRefreshListener());
		//加载更多事件;
		listView.setOnLoadListener(new LabAnswerLoadMoreListener());
		emptyTipsView.setOnClickListener(new BackClickListener(this));
		return rootView;
	}
	//加载话题答案;
	public void loadAnswers() 
	{
		MyApplication.getLabApi();
		// The result arrives in HttpSucceed or HttpFail, with page as it was when the request was
		// sent.
		LabApi.getMyCommentList(page, LabAnswerBean[].class, this);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reports the page start to analytics under "MainLabAnswer"; onPause reports the matching
		// end.
		MobclickAgent.onPageStart("MainLabAnswer");
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainLabAnswer");
	}
	@Override
	public <T> void HttpSucceed(int mStatusCode, String bodyString, T body) 
	{ 
		LabAnswerBean[] data=(LabAnswerBean[])body;
			if (page==1) 
			{
				if (data.length==0) 
				{
					// An empty first page removes the adapter but leaves answers untouched, so the
					// list shows no rows.
					listView.setAdapter(null);
					emptyTipsView.setVisibility(View.VISIBLE);
				}
				else
				{
					emptyTipsView.setVisibility(View.GONE);
					answers.removeAll(answers);
					for (LabAnswerBean answer : data) 
					{
						// Masking happens before the bean is stored, so the adapter and any later
						// reads see only the filtered text.
						answer.setCommentText(SensitiveWordFilter.maskSensitiveWords(answer.getCommentText()));
						answers.add(answer);
					}
					adapter=new LabAnswerAdapter(getActivity(), answers);
					listView.setAdapter(adapter);
				}
				refreshLayout.refreshFinish(0);//刷新结束
			}
			else
			{
				for (LabAnswerBean answer : data) 
				{
					answer.setCommentText(SensitiveWordFilter.maskSensitiveWords(answer.getCommentText()));
					answers.add(answer);
				}
				adapter.notifyDataSetChanged();
				listView.finishLoading();
			}
			// Ten or more answers counts as a full page and keeps auto-load on; 4 answers turns it
			// off.
			if (data.length>=10) 
			{
				listView.setAutoLoad(true);//还有更多数据
			}
			else
			{
				listView.setAutoLoad(false);//没有更多数据
			}
	}
	@Override
	public void HttpFail(int mStatusCode) {
		// Only a failed first page shows the empty tip. A failed later page ends loading and steps
		// the page back so it is requested again.
		if (page==1) 
		{
			emptyTipsView.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);//刷新结束
		}
		else
		{
			page--;
			listView.finishLoading();
		}
	}
	//刷新事件;
	private final class LabAnswerRefreshListener implements PullToRefreshLayout.OnRefreshListener
	{
		@Override
		public final void onRefresh() 
		{
			page=1;
			loadAnswers();
		}
	}
	//加载更多事件;
	private final class LabAnswerLoadMoreListener implements PullableListView.OnLoadListener
	{
		@Override
		public final void loadMore() 
		{
			page++;
			loadAnswers();
		}
	}
}
