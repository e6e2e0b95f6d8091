/*
 * Shows the shopping-list groups as swipeable rows, each with a menu name, a delete button and a
 * nested list of its materials. The swipe base class calls generateView to inflate a row and
 * fillValues to bind it. fillValues reuses a content adapter cached per position, so toggles made
 * through it stay in that adapter's list between binds. Deleting a group goes through
 * DeleteTitleClickListener and DeleteTitleConfirmCallback, which use the package-private titles,
 * contentAdapters and callback fields.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.selrirex.callback.IntCallback;
import com.selrirex.db.ListTitle;
import com.selrirex.utils.ListViewUnfold;
import com.yufan.selrirex.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购清单适配器
 */
public final class SellListTitleAdapter extends BaseSwipeAdapter {

    Context context;
    List<ListTitle> titles;//采购清单集合
    /**
     * Shared field overwritten by both generateView and fillValues; it holds only the row
     * currently being handled.
     */
    private SellTitleViewHolder holder;
    /**
     * Called with 0 by the delete confirm callback once the last group has been removed.
     */
    IntCallback callback;

    /**
     * Keyed by position, so it must be cleared whenever titles are removed or reordered, as
     * clearCache and the delete callback do.
     */
    Map<Integer, SellListContentAdapter> contentAdapters = new HashMap<>();

    public SellListTitleAdapter(Context context, List<ListTitle> titles, IntCallback callback) {
        this.context = context;
        this.titles = titles;
        this.callback = callback;
    }

    private SellListContentAdapter contentAdapter;

    @Override
    public int getCount() {

        return titles.size();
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
    public int getSwipeLayoutResourceId(int i) {

        // Every row uses the same swipe layout id.
        return R.id.mycollect_groups_SwipeLayout;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        holder = (SellTitleViewHolder) convertView.getTag();
        holder.nameView.setText(titles.get(position).getMenuName());//菜谱的名字
        contentAdapter = contentAdapters.get(position);//获取每个群的内容适配器
        if (contentAdapter == null) {//如果为空，就新 new 个Adapter,并且存到缓存中
            contentAdapter = new SellListContentAdapter(context, titles.get(position).getListContents());
            contentAdapters.put(position, contentAdapter);
        }
        holder.contentList.setAdapter(contentAdapter);

        // Rebuilt on every bind, so the delete acts on the row's current position.
        holder.deleteButton.setOnClickListener(new DeleteTitleClickListener(this, position));//删除整个群
    }

    public void clearCache(){
        if (contentAdapters != null) {
            contentAdapters.clear();
        }
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.selllist_title_item, null);
        holder = new SellTitleViewHolder(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private final class SellTitleViewHolder {
        private Button deleteButton;
        private TextView nameView;
        private ListViewUnfold contentList;

        public SellTitleViewHolder(View v) {
            deleteButton = (Button) v.findViewById(R.id.selllist_title_item_btn_delect);
            nameView = (TextView) v.findViewById(R.id.selllist_title_item_name);
            contentList = (ListViewUnfold) v.findViewById(R.id.selllist_title_item_listview);
        }
    }
}
