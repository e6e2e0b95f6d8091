/*
 * Lists the user's spending records page by page, with pull-to-refresh and load-more.
 * requestDetails posts the current page number and a page size of 10. The HttpCallback methods
 * then merge the returned array into conversionList: page 1 replaces the list and rebuilds the
 * adapter, while later pages append to it. The refresh and load-more listener classes receive this
 * activity, and page decides which branch a response takes.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.ConversionDetailsAdapter;
import com.selrirex.bean.ConversionDetailsBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversionDetails extends BaseAactivity implements HttpCallback {
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private TextView noDataText;
	private List<ConversionDetailsBean> conversionList = new ArrayList<ConversionDetailsBean>();
	private ConversionDetailsAdapter conversionAdapter;
	/**
	 * Starts at 1; page 1 means a refresh, and any higher value means an appended page.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_conversiondetails);

		getWindow().setBackgroundDrawable(null);
        context = this;

        listView = (PullableListView) findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        noDataText = (TextView) findViewById(R.id.refreshtv_nodatatips);

        refreshLayout.setOnRefreshListener(new ConversionDetailsRefreshListener(this));
        listView.setOnLoadListener(new ConversionDetailsLoadMoreListener(this));
        noDataText.setText("还没有花过味值呐，去首页看看吧~");
		int w = ScreenUtils.getScreenWidth(this);
		FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) noDataText.getLayoutParams();
		// Pushes the empty-list text down by a quarter of the screen width; for example, 270 on a
		// screen 1080 wide.
		fl.topMargin = w/4;
		noDataText.setLayoutParams(fl);
        initBackTitle("兑换明细");

	}
	public final void requestDetails() {
		MyApplication.getPeopleApi();
		int pg = page;

		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(pg));
		map.put("pageSize", "10");
		// Load type 0 and the array class let HttpHelper return a ConversionDetailsBean[] to
		// HttpSucceed, or call HttpFail instead.
		HttpHelper.sendPostForObject("getCostScore.asp", 0, this, map, ConversionDetailsBean[].class);

	}

	@Override
	public <T> void HttpSucceed(int loadType, String message, T objs) {
		ConversionDetailsBean[] obj = (ConversionDetailsBean[]) objs;

        if(page == 1) {
        	//first page
        	if(obj.length == 0){
				noDataText.setVisibility(View.VISIBLE);
        	} else {
        		// Clears the old rows before refilling, so a refresh never duplicates entries.
        		conversionList.removeAll(conversionList);
            	for(ConversionDetailsBean dt : obj) {
					conversionList.add(dt);
            	}
            	conversionAdapter = new ConversionDetailsAdapter(context, conversionList);
            	listView.setAdapter(conversionAdapter);
        	}
        	refreshLayout.refreshFinish(0);
        } else {
			for(ConversionDetailsBean dt : obj) {
				conversionList.add(dt);
        	}
        	conversionAdapter.notifyDataSetChanged();
        	listView.finishLoading();
        }

        // A page shorter than the page size of 10 means no more data. For example, 7 rows stop
        // auto-loading, while exactly 10 keep it on, so the next request may come back with 0
        // rows.
        if(obj.length < 10)
        	listView.setAutoLoad(false);
        else
        	listView.setAutoLoad(true); //still has data, allow auto load
	}

	@Override
	public void HttpFail(int loadType) {
		// A first-page failure shows the empty text; a later-page failure ends loading and rolls the page back.
		if(page == 1) {
			noDataText.setVisibility(View.VISIBLE);
			refreshLayout.refreshFinish(0);
		} else {
			page--;
			listView.finishLoading();
		}
	}
}
