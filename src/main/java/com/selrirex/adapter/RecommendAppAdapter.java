/*
 * Lists recommended apps, each with a description, a full-width picture and a button whose label
 * depends on whether the item reports the app as installed. Each bind attaches a
 * RecommendAppClickListener to that button. On a tap, the listener records the click on the server
 * and then either launches the app or opens its download link. launchApp is the shared helper for
 * the launch path.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.bean.RecommendAppBean;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class RecommendAppAdapter extends ViewHolderAdapter {
    
    private LinearLayout.LayoutParams appParams = null;
    
    public RecommendAppAdapter(Context mcontext, List<RecommendAppBean> mlist) {
        super(mcontext, mlist, R.layout.item_recommendapp);
    }

    // 启动已安装的应用，未安装时提示
    static void launchApp(Context context, String packageName) {
        // Any exception from resolving or starting the launch intent, such as for a package that
        // is not installed, ends in the toast instead of a crash.
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            ToastUtil.showToast("没有安装");
        }
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        final RecommendAppBean app = (RecommendAppBean) item;
        ((TextView) holder.findView(R.id.recommendApp_item_tv_content)).setText(app.getContent());
        ImageView iv = (ImageView) holder.findView(R.id.recommendApp_item_pic);
        // The picture size is computed once, and the same params object is shared by every row.
        // The context must be an Activity. On a 1080 px screen, 1080 * 35 / 64 rounded up
        // gives a height of 591.
        if(appParams == null) {
            int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
            appParams = new LinearLayout.LayoutParams(screenWidth, (int) Math.ceil(screenWidth * 35 / 64.0));
        }
        iv.setLayoutParams(appParams);
        ImageLoader.getInstance().displayImage(app.getPic(), iv);
        TextView btn = (TextView) holder.findView(R.id.recommendApp_item_btn_down);
        
        // Any install value other than null or "0" counts as installed and labels the button
        // "run"; null or "0" labels it "download".
        if(app.getInstall() != null && !app.getInstall().equals("0")) {
            btn.setText("运行");
        }else {
            btn.setText("下载");
        }
        // A new listener is created on every bind and captures this row's bean, so a recycled row
        // acts on the item it currently shows.
        holder.findView(R.id.recommendApp_item_btn_down).setOnClickListener(new RecommendAppClickListener(this, app));
    }

}
