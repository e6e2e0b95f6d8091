/*
 * Handles a tap on a recommended app's button. On the first tap for a package, it posts a
 * statistics request whose success listener stores that package in the "recommendAppList"
 * preferences, and later taps skip the request. The app is then launched, or its download link
 * opened, without waiting for the request. The adapter's context serves for the preferences, the
 * launch and the viewer intent.
 */
package com.selrirex.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.RecommendAppBean;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UrlsConfig;

final class RecommendAppClickListener implements View.OnClickListener {
    final RecommendAppAdapter adapter;
    final RecommendAppBean app;

    RecommendAppClickListener(RecommendAppAdapter adapter, RecommendAppBean app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        // The package is stored only after the server answers "succ", so until that happens every
        // tap sends another request.
        if (this.adapter.context.getSharedPreferences("recommendAppList", 0).getString(
                this.app.getPackageName(), null) == null) {
            String url = UrlsConfig.URL_PUBLIC("statisticsRecommend.asp");
            RecommendAppAdapter recommendAdapter = this.adapter;
            String id = this.app.getId();
            String packageName = this.app.getPackageName();
            RecommendRequest request = new RecommendRequest(recommendAdapter, url,
                    new RecommendRecordListener(recommendAdapter, packageName), new RecommendErrorListener(recommendAdapter), id);
            MyApplication.getRequestQueue().add(request);
        }
        // This uses the same installed rule as the button label in the adapter.
        if ((this.app.getInstall() != null) && (!this.app.getInstall().equals("0"))) {
            RecommendAppAdapter.launchApp(this.adapter.context, this.app.getPackageName());
        } else {
            // A null or malformed download URL, or no activity able to view it, lands in the catch
            // and shows the error toast.
            try {
                Uri uri = Uri.parse(this.app.getDownUrl());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this.adapter.context.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast("出错了~");
            }
        }
    }
}
