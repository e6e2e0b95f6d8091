/*
 * Shows tracking records for a parcel in two network steps. onCreate sends a ProductApi request,
 * and HttpSucceed reads from its JSON a URL template and a regex. It fills the template with a
 * random number, the carrier name and the tracking code, then requestLogistics fetches that URL as
 * text through the shared Volley queue. parseLogistics turns each regex match into a record, and
 * the header view shows the tracking code above the list.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selrirex.bean.SeeLogisticsBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.ProductApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.android.volley.toolbox.StringRequest;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 查看物流
 *
 */
public class SeeLogistics extends BaseAactivity implements HttpCallback {
	
	PullToRefreshLayout refreshLayout;
	PullableListView listView;
	List<SeeLogisticsBean> logisticsList;
	
	private View headerView;
	TextView codeText;
	TextView nameText;
	private String url;
	String trackingCode;
	/**
	 * A regex supplied by the server whose group 1 becomes a record's time and group 2 its name;
	 * HttpSucceed must set it before parseLogistics runs.
	 */
	String pattern;
	String postageName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seelogistics);
        getWindow().setBackgroundDrawable(null);
		context = this;
		trackingCode = getIntent().getStringExtra("code");
		postageName = getIntent().getStringExtra("postageName");
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		
		listView.setDividerHeight(0);
		listView.setDivider(null);
		// Scroll-loading, auto-loading and manual pull-refresh are all off, because the records
		// arrive in a single response with no paging.
		listView.setScrollLoadEnabled(false);
		listView.setAutoLoad(false);
		refreshLayout.setisOpenManualRefresh(false);
		refreshLayout.setOnRefreshListener(new LogisticsRefreshListener(this));
		
        headerView = LayoutInflater.from(context).inflate(R.layout.headview_seelogistics, null);
		// Passing false makes the header row not selectable.
		listView.addHeaderView(headerView, null, false);
        
        codeText = (TextView) headerView.findViewById(R.id.seelogistics_headview_tv_logistics_code);
        nameText = (TextView) headerView.findViewById(R.id.seelogistics_headview_tv_logistics_name);
		loading = new LoadingDialog(context);
		logisticsList = new ArrayList<SeeLogisticsBean>();
		
		codeText.setText("运单编号:" + trackingCode);
		
		initBackTitle("查看物流");
		loading.show();
		MyApplication.getProductApi();
		ProductApi.sendPost(0, this);
	}

	/**
	 * 从返回的页面中解析物流记录，按时间倒序插入列表
	 */
	void parseLogistics(String html) {
		// CASE_INSENSITIVE lets the pattern match regardless of letter case in the fetched page.
		Matcher matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(html);
		while (matcher.find()) {
			SeeLogisticsBean bean = new SeeLogisticsBean();
			bean.setTime(matcher.group(1));
			bean.setName(matcher.group(2));
			// Inserting at index 0 reverses match order: matches A, B, C in the page end up in the
			// list as C, B, A.
			logisticsList.add(0, bean);
		}
	}

	/**
	 * 发送请求获取物流信息
	 */
	public final void requestLogistics() {
		// The dialog may still be up from onCreate, so it is shown only when it is not already
		// showing.
		if (!loading.isShowing()) {
			loading.show();
		}
		// Method 0 is GET in Volley's request method constants.
		StringRequest bokeRequest = new StringRequest(0, url,	new LogisticsSuccessListener(this), new LogisticsErrorListener(this));
		MyApplication.getRequestQueue().add(bokeRequest);
	}

	@Override
	public <T> void HttpSucceed(int RequestCode, String result, T t) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			url = jsonObject.getString("url");
			pattern = jsonObject.getString("pat");
			// nextInt(9988888) yields 0 to 9988887, so the inserted number lies between 10015 and
			// 9998902.
			url = url.replace("{rand}", ""+ ((new Random().nextInt(9988888) + 10015)));
			url = url.replace("{postname}", postageName);
			url = url.replace("{postcode}", trackingCode);
			requestLogistics();
		} catch (Exception e) {
			loading.dismiss();
		}
	}

	@Override
	public void HttpFail(int RequestCode) {
		loading.dismiss();
	}
}
