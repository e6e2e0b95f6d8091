/*
 * Shows logistics tracking entries in a ListView, one row per SeeLogisticsBean with its name and
 * time. getView reuses recycled rows through a holder kept in the view tag, and gives the entry at
 * position 0 a green dot and every later entry a gray one. getItem and getItemId return null and
 * 0, so a row's data cannot be fetched through the adapter.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.SeeLogisticsBean;
import com.yufan.selrirex.R;

import java.util.List;

public final class LogisticsAdapter extends BaseAdapter {
    
    private List<SeeLogisticsBean> logistics;
    private Context context;
    
    public LogisticsAdapter(Context context, List<SeeLogisticsBean> logistics) {
        this.logistics = logistics;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count reads the live list each time, so changes to the caller's list show after the
        // view is refreshed.
        return logistics.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        LogisticsHolder holder;
        if(view == null) {
            // The holder is created only for a freshly inflated row and stored as its tag;
            // recycled rows read it back instead of searching for views again.
            view = LayoutInflater.from(context).inflate(R.layout.item_listview_seelogistics, null);
            holder = new LogisticsHolder(view);
            view.setTag(holder);
        }else {
            holder = (LogisticsHolder) view.getTag();
        }
        holder.nameText.setText(logistics.get(pos).getName());
        holder.timeText.setText(logistics.get(pos).getTime());
        // A recycled row may still carry either background, so both branches set it explicitly.
        if(pos == 0) {
            holder.iconView.setBackgroundResource(R.drawable.oval_green_login);
        }else {
            holder.iconView.setBackgroundResource(R.drawable.oval_gray);
        }
        return view;
    }
    
    /**
     * Caches the dot and the two text views found once for each inflated row.
     */
    private final class LogisticsHolder {
        private View iconView;
        private TextView nameText, timeText;
        
        public LogisticsHolder(View parent) {
            iconView = parent.findViewById(R.id.seelogistics_item_img);
            nameText = (TextView) parent.findViewById(R.id.seelogistics_item_tv_name);
            timeText = (TextView) parent.findViewById(R.id.seelogistics_item_tv_time);
        }
    }

}
