/*
 * Feeds a RecyclerView with menu works from a fixed array. Each cell shows a picture, title,
 * author and a date formatted from a timestamp in seconds. onCreateViewHolder looks up the child
 * views, sizes the picture and its container from the screen width, and creates the shared date
 * format. onBindViewHolder fills the cell and, when a listener is set, attaches a
 * WorksItemClickListener that reports the bound position. Taps are reported only for rows bound
 * after setListener.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.menuWorks;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class WorksAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private menuWorks[] works;
    /**
     * The field is package-private so that WorksItemClickListener can call it on a tap.
     */
    HotMenuAdapter.OnItemClickListener listener;
    /**
     * The format is created in onCreateViewHolder, which always runs before the first bind.
     */
    private SimpleDateFormat dateFormat;

    public WorksAdapter(Context context, menuWorks[] works) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.works = works;
    }
    
    public static final class WorksHolder extends RecyclerView.ViewHolder {
        private TextView titleText, timeText, peopleText;
        private ImageView imageView;
        private LinearLayout layoutView;
        /**
         * The child views are assigned by onCreateViewHolder, not here.
         */
        public WorksHolder(View parent) {
            super(parent);
        }
    }
    
    @Override
    public int getItemCount() {
        return works.length;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        WorksHolder holder = (WorksHolder) viewholder;
        //设置大图
        ImageLoader.getInstance().displayImage(works[position].getMenuPic(), holder.imageView);
        //设置标题
        holder.titleText.setText(works[position].getMenuState());
        //设置人
        holder.peopleText.setText(works[position].getMenuAuthorName());
        //设置时间
        try {
            // The string is parsed as int seconds and widened to milliseconds. A null or
            // non-numeric value falls to the catch and clears the time text, which also wipes
            // stale text left in a recycled holder.
            String timeStr = dateFormat.format(new Date(Integer.parseInt(works[position].getMenuDate()) * 1000L));
            holder.timeText.setText(timeStr);
        } catch(Exception e) {
            holder.timeText.setText("");
        }
        holder.titleText.setText(works[position].getMenuState());
        
        // With no listener, no handler is set, but a recycled holder keeps any handler attached by
        // an earlier bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new WorksItemClickListener(this, holder, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.recipehorizontallist_item, parent, false);
        WorksHolder holder = new WorksHolder(view);
        holder.titleText = (TextView) view.findViewById(R.id.RecipeHorizontalList_item_title);
        holder.timeText = (TextView) view.findViewById(R.id.RecipeHorizontalList_item_time);
        holder.peopleText = (TextView) view.findViewById(R.id.RecipeHorizontalList_item_people);
        holder.imageView = (ImageView) view.findViewById(R.id.RecipeHorizontalList_item_img);
        holder.layoutView = (LinearLayout) view.findViewById(R.id.RecipeHorizontalList_item_layout);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        
        int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
        // On a 1080 px screen the picture is 540 by 154 * 2 = 308 px, and the container is a
        // square of 38 * 15 = 570 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 7 * 2);
        holder.imageView.setLayoutParams(params);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(screenWidth / 28 * 15, screenWidth / 28 * 15);
        holder.layoutView.setLayoutParams(mParams);
        
        return holder;
    }
    
    public void setListener(HotMenuAdapter.OnItemClickListener listener) {
        this.listener = listener; 
    }
}
