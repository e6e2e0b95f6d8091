/*
 * Shows a list of ConversionDetailsBean records. Each row has a label picked from the record's
 * type, its value with a fixed unit suffix, and its date formatted by DateUtils.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.ConversionDetailsBean;
import com.selrirex.utils.DateUtils;
import com.yufan.selrirex.R;

import java.util.List;

public final class ConversionDetailsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is held, not copied, so getCount and getView see later changes to it.
	 */
	private List<ConversionDetailsBean> conversions;
	public ConversionDetailsAdapter(Context context,List<ConversionDetailsBean> conversions){
		this.context=context;this.conversions=conversions;
	}
	@Override
	public int getCount() {
		return conversions.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ConversionViewHolder viewHolder;
		// Rows are inflated once; reused rows get their three text views back from the holder tag.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_conversiondetails, null);
			viewHolder=new ConversionViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ConversionViewHolder) convertView.getTag();
		}
		// A null or "0" type picks the first label and any other value, e.g. "1", picks the
		// second; checking null first keeps equals from running on null.
		if (conversions.get(position).getTasteValueType() == null ||conversions.get(position).getTasteValueType().equals("0")) {
			viewHolder.titleView.setText("味值抽奖");
		}else {
			viewHolder.titleView.setText("味值兑换");
		}
		viewHolder.tasteValueView.setText(new StringBuffer(conversions.get(position).getTasteValue()).append("味值"));
		// The pattern gives year-month-day and hours:minutes, with no seconds.
		viewHolder.timeView.setText(DateUtils.formatTime(conversions.get(position).getTasteValueDate(), "yyyy-MM-dd HH:mm"));
		return convertView;
	}
	private final class ConversionViewHolder{
		private TextView titleView,tasteValueView,timeView;
		
		public ConversionViewHolder(View view){
			this.tasteValueView = (TextView) view.findViewById(R.id.conversionDetails_item_tv_tasteValue);
			this.timeView=(TextView) view.findViewById(R.id.conversionDetails_item_tv_time);
			this.titleView=(TextView) view.findViewById(R.id.conversionDetails_item_tv_title);
			
		}
	}

}
