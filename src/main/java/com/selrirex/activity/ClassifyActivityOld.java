/*
 * Shows a list of classifications. On creation it sets up the screen, reads the items already
 * selected from the launching intent, shows a loading dialog and posts a request for
 * materialClassify.asp through the application's shared Volley queue. The success and error
 * listeners are given this activity, so they can reach its fields, such as classifyList and the
 * dialog. The analytics session is opened and closed with the visible lifecycle.
 */
package com.selrirex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.selrirex.adapter.ClassifyAdapter;
import com.selrirex.bean.MainClassifyBean;
import com.selrirex.bean.SelectBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.toolbox.StringRequest;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

@TargetApi(11)
public class ClassifyActivityOld extends BaseAactivity {
	ListView classifyListView;
	ClassifyAdapter classifyAdapter;
	MainClassifyBean[] classifyArray;
	Handler handler = new ClassifyHandler(this);
	ArrayList<MainClassifyBean> classifyList;
	ArrayList<SelectBean> selectedItems;
	ArrayList<Integer> selectedIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classify_old);
		initBackTitle("分类");
		initView();
		// Must follow initView, since loadClassify shows the dialog that initView creates.
		loadClassify();
	}

	@SuppressLint("NewApi")
	public void initView() {
		context = ClassifyActivityOld.this;
		classifyListView = (ListView) findViewById(R.id.classify_listview);
		classifyList = new ArrayList<MainClassifyBean>();
		// The launching intent's "list" extra, cast to a list of SelectBean; it is null when no
		// such extra was sent.
		selectedItems = (ArrayList<SelectBean>) getIntent().getSerializableExtra("list");
		loading = new LoadingDialog(context);
	}

	public void loadClassify() {
		loading.show();
		// 1 = POST
		StringRequest postRequest = new StringRequest(
				1,
				UrlsConfig
						.URL_PUBLIC("materialClassify.asp"),
				new ClassifySuccessListener(this), new ClassifyErrorListener(
						this));
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(postRequest);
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
	}
}
