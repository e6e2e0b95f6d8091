/*
 * Binds a list of EatListBean items into item_dialogeatlist rows, putting each title into the
 * row's text view through the ViewHolderAdapter base.
 */
package com.selrirex.adapter;

import android.content.Context;

import com.selrirex.bean.EatListBean;
import com.selrirex.mycontrols.ViewHolder;
import com.selrirex.mycontrols.ViewHolderAdapter;
import com.yufan.selrirex.R;

import java.util.List;

public final class EatListAdapter extends ViewHolderAdapter {

	@Override
	public void convert(ViewHolder holder, Object item) {
		// The cast assumes every item is an EatListBean.
		holder.setText2(R.id.dialogEatList_item_tv, ((EatListBean)item).getTitle());
		
	}

	public EatListAdapter(Context context, List<EatListBean> datas) {
		super(context, datas, R.layout.item_dialogeatlist);
	}

}
