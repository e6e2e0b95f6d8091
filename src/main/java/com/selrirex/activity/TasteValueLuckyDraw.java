/*
 * Lottery page that shows a cover header and a paged prize list, both fetched through HttpHelper
 * with this activity as the HttpCallback. The two requests are told apart by code: 1 for the cover
 * and 0 for the list. Paging state is the page field, read by loadPrizeList and by the success and
 * failure handlers. When the cover has several lines, a Timer and a TextUpdateHandler rotate them;
 * onPause clears the handler's queue and onDestroy cancels the timer.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.adapter.LuckyDrawAdapter;
import com.selrirex.bean.TasteValueLuckyDrawBean;
import com.selrirex.bean.TasteValueLuckyDrawTextBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 味值抽奖页
 */
public class TasteValueLuckyDraw extends BaseAactivity implements View.OnClickListener,HttpCallback{
	private TextView ruleButton;
	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	private LuckyDrawAdapter adapter;
	private View headView;
	ImageView headImage;
	TextView headText;
	int screenWidth;
	/**
	 * One-based page number sent with each list request; page 1 replaces the list and later pages
	 * append to it.
	 */
	int page=1;
	int loadState=0;
	List<TasteValueLuckyDrawBean> prizeList;
	Handler marqueeHandler;
	Timer marqueeTimer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tastevalueluckydraw);
		context=this;
		ruleButton=(TextView) findViewById(R.id.layout_back_title_right_tv);
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		ruleButton.setText("抽奖规则");
		ruleButton.setOnClickListener(this);
		screenWidth=ScreenUtils.getScreenWidth(this);
		prizeList=new ArrayList<TasteValueLuckyDrawBean>();
		listView.setOnItemClickListener(new LuckyDrawItemClickListener(this));
		refreshLayout.setOnRefreshListener(new LuckyDrawRefreshListener(this));
		listView.setOnLoadListener(new LuckyDrawLoadMoreListener(this));
		initBackTitle("味值抽奖");
		
		headView = LayoutInflater.from(context).inflate(R.layout.headview_tastevalueluckydraw, null);
		listView.addHeaderView(headView);//需要在主页面设置完适配器之前（顺序乱了不显示了）
		headImage=(ImageView) headView.findViewById(R.id.tasteValueLuckyDraw_headView_img);
		headText=(TextView) headView.findViewById(R.id.tasteValueLuckyDraw_headView_tv);
		MyApplication.getProductApi();
		HttpHelper.sendPostRequest("getlotteryCover.asp", 1, this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back_title_right_tv:
			startActivity(new Intent(context, TextActivity.class).putExtra("title", "抽奖规则"));
			openActivityAnim();
			break;
		}
	}
	/**
	 * 载入抽奖列表
	 */
	public final void loadPrizeList(){
		MyApplication.getProductApi();
		Map<String, String> map=new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		// Ten items per page; HttpSucceed compares each response against this size to decide
		// whether to keep auto-loading.
		map.put("pageSize", "10");
		HttpHelper.sendPostForObject("getlotteryList.asp", 0, this, map, TasteValueLuckyDrawBean[].class);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if(marqueeHandler!=null)
		marqueeHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * The rotating-text timer is left running through onPause and is cancelled only here, before
	 * super.
	 */
	@Override
	public void onDestroy() {
		if(marqueeTimer!=null)
		marqueeTimer.cancel();
		super.onDestroy();
	}
	@Override
	public <T> void HttpSucceed(int code, String result, T t) {
		switch (code) {
		case 0:
			// Page 1 clears prizeList, builds a fresh adapter and ends the pull refresh. Later
			// pages append to the same list and end the load-more footer.
			TasteValueLuckyDrawBean bean[] = (TasteValueLuckyDrawBean[])t;
			if (page==1) {
				prizeList.removeAll(prizeList);
				for (TasteValueLuckyDrawBean a : bean) {
					prizeList.add(a);
				}
				adapter = new LuckyDrawAdapter(context,
						prizeList);
				listView.setAdapter(adapter);
				refreshLayout.refreshFinish(0);
			} else {
				for (TasteValueLuckyDrawBean a : bean) {
					prizeList.add(a);
				}
				adapter.notifyDataSetChanged();
				listView.finishLoading();
			}
			// A page shorter than ten means the end has been reached, so 7 items turns auto-load
			// off, while a full page of 10 keeps it on.
			if (bean.length >=10)
				listView.setAutoLoad(true);
			else
				listView.setAutoLoad(false);
			break;
		case 1:
			try {
				JSONObject json=new JSONObject(result);
				// The cover response is JSON with a "line" array of text beans, parsed by the
				// shared mapper, and a "url" image that is loaded for the header.
				TasteValueLuckyDrawTextBean bean1[]=MyApplication.getMapper().readValue(json.getString("line"), TasteValueLuckyDrawTextBean[].class);
				if(bean1.length==0){
					headText.setText("还没有开奖，请再等等吧~");
				}else{
					// A single line is shown without moving. With two or more, the first is shown,
					// and the timer then fires every 5 seconds after an initial 5 second delay.
					if(bean1.length==1){
						headText.setText(bean1[0].getText());
					}else{
						headText.setText(bean1[0].getText());
						marqueeHandler = new TextUpdateHandler(this,bean1);
						marqueeTimer = new Timer();
						marqueeTimer.schedule(new LuckyDrawTextTask(this,bean1), 5000, 5000);
					}
				}
				ImageLoader.getInstance().loadImage(json.getString("url"), new BitmapFitListener(this)); 
			} catch (Exception e) {
				// A parse or field failure only prints the trace and leaves the header as it was.
				e.printStackTrace();
			}
		}
	}
	@Override
	public void HttpFail(int code) {
		switch (code) {
		case 0:
			// A failed first page ends the refresh; a failed load-more steps back and finishes.
			if (page==1) 
				refreshLayout.refreshFinish(0);
			else {
				page--;
				listView.finishLoading();
			}
			break;
		}
	}
}
