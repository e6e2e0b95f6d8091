/*
 * Lists the materials of one shopping-list group with their weights and draws a line over the
 * bought ones. Tapping a row goes to ContentBuyClickListener, which flips the bought flag in the
 * package-private contents list and in the database, then redraws through this adapter.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.db.ListContent;
import com.yufan.selrirex.R;

import java.util.List;

public final class SellListContentAdapter extends BaseAdapter {

    List<ListContent> contents;//每个菜的所有原材料
    private Context context;

    public SellListContentAdapter(Context context, List<ListContent> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getCount() {

        return contents.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        SellContentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.selllist_content_item, null);
            holder = new SellContentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SellContentViewHolder) convertView.getTag();
        }
        holder.nameView.setText(contents.get(position).getMaterialName());//原材料名
        holder.weightView.setText(contents.get(position).getMaterialWeight());//原材料重量

        // A fresh listener on every bind keeps a recycled row's tap tied to its current position.
        holder.layout.setOnClickListener(new ContentBuyClickListener(this, position));

        //是否已买
        if (contents.get(position).getIsBuy().equals("0")) {
            // Every isBuy must be non-null. Only "0" hides the line and any other value shows it.
            // Both branches set visibility because recycled rows keep their last state.
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs only once per inflated row.
     */
    final class SellContentViewHolder {
        private RelativeLayout layout;
        private ImageView lineView;
        private TextView nameView;
        private TextView weightView;

        public SellContentViewHolder(View v) {
            layout = (RelativeLayout) v.findViewById(R.id.selllist_content_item_layout);
            nameView = (TextView) v.findViewById(R.id.selllist_content_item_name);
            weightView = (TextView) v.findViewById(R.id.selllist_content_item_weight);
            lineView = (ImageView) v.findViewById(R.id.selllist_content_item_line);
        }
    }
}
