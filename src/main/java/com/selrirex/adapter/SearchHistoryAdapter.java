/*
 * Shows saved search terms in a list, one text row per SearchHistory, recycling rows through a
 * holder kept in the view tag. setHistories swaps in a new list and notifies the attached view so
 * it redraws. getItem and getItemId return null and 0, so a tapped term cannot be read through the
 * adapter.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.db.SearchHistory;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class SearchHistoryAdapter extends BaseAdapter {
    
    private Context context;
    private ArrayList<SearchHistory> histories;
    
    public SearchHistoryAdapter(Context context, ArrayList<SearchHistory> histories) {
        this.context = context;
        this.histories = histories;
    }
    
    @Override
    public int getCount() {
        return histories.size();
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int id) {
        return 0;
    }
    
    /**
     * The reference is replaced, not copied, so the caller's list is what the adapter reads from
     * now on. notifyDataSetChanged makes the attached view rebuild its rows from it.
     */
    public void setHistories(ArrayList<SearchHistory> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }
    
    /**
     * Caches the text view found once for each inflated row.
     */
    private final class HistoryHolder {
        private TextView nameText;
        
        public HistoryHolder(View parent) {
            nameText = (TextView) parent.findViewById(R.id.search_item_text);
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        HistoryHolder holder;
        // Only a fresh row is inflated and tagged; a recycled row reuses the holder stored in its
        // tag.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_item, null);
            holder = new HistoryHolder(view);
            view.setTag(holder);
        }else {
            holder = (HistoryHolder) view.getTag();
        }
        holder.nameText.setText(histories.get(pos).getSearchName());
        return view;
    }
    
}
