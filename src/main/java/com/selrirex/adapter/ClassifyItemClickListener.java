/*
 * Opens the SelectData activity for a clicked grid cell inside one section of
 * ClassifyExpandableAdapter, passing that cell's name and id.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.SelectData;
import com.yufan.selrirex.R;

final class ClassifyItemClickListener implements
		AdapterView.OnItemClickListener {
	final ClassifyExpandableAdapter adapter;
	/**
	 * Section index, distinct from onItemClick's position parameter, which is the cell within that
	 * section's grid.
	 */
	final int position;

	ClassifyItemClickListener(ClassifyExpandableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(adapter.context, SelectData.class);
		intent.putExtra("title", adapter.classifyBeans.get(this.position)
				.getClassifyList()[position].getName());
		// The type extra is the constant string "1" for every click.
		intent.putExtra("type", "1");
		intent.putExtra("value", adapter.classifyBeans.get(this.position)
				.getClassifyList()[position].getId());
		// The context must be an Activity, because after starting it is cast to set the slide
		// transition.
		adapter.context.startActivity(intent);
		((Activity)adapter.context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
	}
}
