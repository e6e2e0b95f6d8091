/*
 * Lists recommended apps in a pull-to-refresh list with auto loading turned off, and can mark the
 * recommendations whose package is already installed as a non-system app.
 */
package com.selrirex.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.selrirex.bean.RecommendAppBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.yufan.selrirex.R;

import java.util.Arrays;
import java.util.List;

public class RecommendApp extends BaseAactivity {
	PullableListView listView;
	PullToRefreshLayout refreshLayout;

	/**
	 * 将已安装的非系统应用对应的推荐项标记为已安装
	 */
	List<RecommendAppBean> markInstalledApps(RecommendAppBean[] beans) {
		// Arrays.asList is backed by the array, so setInstall changes the same bean objects the
		// caller passed in.
		List<RecommendAppBean> list = Arrays.asList(beans);
		for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
			// FLAG_SYSTEM is a single bit, so the masked value is 0 for user-installed apps and
			// system apps are skipped.
			if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
				for (RecommendAppBean bean : list) {
					// Every bean with a matching package name is marked, so duplicate entries are
					// all set to 1.
					if (bean.getPackageName().equals(info.packageName)) {
						bean.setInstall("1");
					}
				}
			}
		}
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommendapp);  
		getWindow().setBackgroundDrawable(null); 
		context = this;
		
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);
		listView.setAutoLoad(false);
		refreshLayout.setOnRefreshListener(new RecommendAppRefreshListener(this));
		
		initBackTitle("味他推荐");
	}
}
