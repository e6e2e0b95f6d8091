/*
 * Binds hot-search people into rows of R.layout.item_hotpeople through the ViewHolderAdapter base,
 * which calls convert once for each row it fills. The constructor sizes a square icon once, and
 * every row reuses that one params object; the context passed in must be an Activity for the
 * screen-width cast to succeed.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.selrirex.bean.hotSearchPeopleBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class HotPeopleAdapter extends ViewHolderAdapter {
    
    private LinearLayout.LayoutParams iconParams;
    
    public HotPeopleAdapter(Context mcontext, List<hotSearchPeopleBean> mlist) {
        super(mcontext, mlist, R.layout.item_hotpeople);
        int screenWidth = ScreenUtils.getScreenWidth((Activity) mcontext);
        // Each side is one ninth of the screen width, so a 1080 px screen gives a 120 by 120 px
        // icon.
        iconParams = new LinearLayout.LayoutParams(screenWidth / 9, screenWidth / 9);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        // The item arrives as Object, and the cast assumes the list holds only hotSearchPeopleBean
        // entries.
        hotSearchPeopleBean bean = (hotSearchPeopleBean) item;
        CircleImageView icon = (CircleImageView) holder.findView(R.id.searchPeople_item_icon);
        icon.setLayoutParams(iconParams);
        ImageLoader.getInstance().displayImage(bean.getPeopleIcon(), icon);
        holder.setText2(R.id.searchPeople_item_tv, bean.getPeopleName());
    }

}
