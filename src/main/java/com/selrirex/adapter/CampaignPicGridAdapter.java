/*
 * Grid adapter that loads each CampaignPicListBean's activityPicUrl into an
 * item_campaignpiclist_gridview cell with ImageLoader. Every cell height is computed once from the
 * screen width, and setPics swaps in a whole new list and redraws.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrirex.bean.CampaignPicListBean;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

/** 使用gridview的adapter */
public final class CampaignPicGridAdapter extends BaseAdapter {

    private String userId;
    private String campaignId;
    private Context context;
    private List<CampaignPicListBean> pics;
    private AbsListView.LayoutParams params;

    /**
     * Screen width in pixels, read once in the constructor.
     */
    int screenWidth;

    public CampaignPicGridAdapter(Context context, String userId, String campaignId, List<CampaignPicListBean> pics) {
        this.context = context;
        this.userId = userId;
        this.campaignId = campaignId;
        this.pics = pics;
    
        // The cast means the context passed in must be an Activity.
        screenWidth = ScreenUtils.getScreenWidth((Activity)context);
    
    }
    
    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so picture data is read
        // only from pics.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setPics(List<CampaignPicListBean> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_campaignpiclist_gridview, null);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
            
            // One LayoutParams object is created on first use and shared by every cell. Height is
            // (screenWidth - 40dp) / 3; for example, 1080 px with 40dp at 120 px gives (1080 -
            // 120) / 3 = 320 px.
            if (params == null){
                params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (screenWidth - ScreenUtils.dp2px(context, 40)) / 3);
            }
            // Only newly inflated cells get the params; recycled cells already carry them.
            holder.picView.setLayoutParams(params);
                    
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        
        // The image is requested on every bind because a recycled cell may now show another
        // position.
        ImageLoader.getInstance().displayImage(pics.get(position).getActivityPicUrl() ,holder.picView);
        
        return convertView;
    }
    
    private final class GridViewHolder {
        private ImageView picView;
        
        public GridViewHolder(View itemView) {
            picView = (ImageView) itemView.findViewById(R.id.campaignPicList_pic);
        }
    }

}
