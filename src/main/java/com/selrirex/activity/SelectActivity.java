/*
 * Builds a grid of chosen ingredients that starts with one "点击搜索" entry at position 0. A search
 * result comes back through onActivityResult with result code 100 plus an id and a name.
 * loadMaterialPic then sends these with a POST to getMaterialPic.asp while the loading dialog
 * shows. The listeners and the request each get this activity, and selectIndex survives recreation
 * through the saved state.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.selrirex.adapter.MaterialAdapter;
import com.selrirex.bean.SelectBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public class SelectActivity extends BaseAactivity {
	ArrayList<SelectBean> materials;
	MaterialAdapter adapter;
	String selectedId;
	private GridView gridView;
	int selectIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		initBackTitle("选择食材");
		initView();
		if (savedInstanceState != null) {
			// Read after initView, so it replaces the default 0 when the activity is recreated.
			selectIndex = savedInstanceState.getInt("select_i");
		}
	}

	public void initView() {
		context = SelectActivity.this;
		gridView = (GridView) findViewById(R.id.select_gridview);
		loading = new LoadingDialog(context);
		materials = new ArrayList<SelectBean>();
		SelectBean item1 = new SelectBean();
		item1.setName("点击搜索");
		item1.setIsDelete(false);
		// The search tile has isDelete off and a picture value of "0" instead of a fetched
		// picture.
		item1.setMaterialPic("0");
		materials.add(item1);
		adapter = new MaterialAdapter(context, materials);
		gridView.setAdapter(adapter);
		findViewById(R.id.select_btn_search).setOnClickListener(new SearchClickListener(this));
		gridView.setOnItemLongClickListener(new MaterialLongClickListener(this));
		gridView.setOnItemClickListener(new MaterialItemClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked; any result with code 100 and data is treated as a chosen
		// material.
		if (resultCode == 100 && data != null) {
			String id = data.getStringExtra("id");
			String name = data.getStringExtra("name");
			loadMaterialPic(id, name);
		}
	}

	public void loadMaterialPic(String id, String name) {
		loading.show();
		MaterialPicRequest postRequest = new MaterialPicRequest(this, 1,
				UrlsConfig.URL_PUBLIC("getMaterialPic.asp"),
				new MaterialPicSuccessListener(this, name, id),
				new MaterialPicErrorListener(this, id, name), id);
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
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("select_i", selectIndex);
	}
}
