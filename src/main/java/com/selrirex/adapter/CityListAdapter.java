/*
 * Backs an indexed city list of SortModelBean rows, showing each row's name and, above the first
 * row of each letter group, that group's letter as a header. getView asks getSectionForPosition
 * for the row's section, which is the character code of its first sort letter. It then asks
 * getPositionForSection for the first row with that letter, and shows the header only when the two
 * positions match. The list is held by reference and can be swapped with updateList.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selrirex.bean.SortModelBean;
import com.yufan.selrirex.R;

import java.util.List;

public final class CityListAdapter extends BaseAdapter implements SectionIndexer {

    static final class CityViewHolder {//内部类
        TextView titleView;
        TextView catalogView;
    }

    private Context context;
    private List<SortModelBean> sortList = null;

    public CityListAdapter(Context context, List<SortModelBean> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    /**
     * The passed list reference replaces the held one, so later changes made to that list appear
     * on the next redraw.
     */
    public void updateList(List<SortModelBean> list) {
        this.sortList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return this.sortList.size();
    }

    @Override
    public Object getItem(int position) {

        return sortList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        SortModelBean bean = sortList.get(position);
        if (convertView == null) {
            holder = new CityViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.city_item_title);
            holder.catalogView = (TextView) convertView.findViewById(R.id.city_item_catalog);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {//如果当前位置等于该分类首字母的Char的位置，则该分类可见
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(bean.getSortLetters());
        } else {//如果不是，则隐藏布局
            // The header is hidden explicitly because a recycled row may still show the header of
            // the row it displayed before.
            holder.catalogView.setVisibility(View.GONE);
        }
        holder.titleView.setText(this.sortList.get(position).getName());
        return convertView;
    }

    /**
     * Every bean's sort letters must be non-empty, since charAt(0) throws otherwise; for "B" the
     * section is 66.
     */
    @Override
    public int getSectionForPosition(int position) {
        //获取指定position的项的section
        return sortList.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans from the top and returns the first row whose upper-cased first sort letter equals the
     * section, or -1 when none does; with rows A, B, B and section 66 the result is 1.
     */
    @Override
    public int getPositionForSection(int section) {//返回分段的位置
        int i = 0;
        if (section >= 'A' || section <= 'z') {
            for (i = 0; i < getCount(); i++) {
                //获取汉语拼音首字母的大写
                String sortStr = sortList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }
        return i;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
