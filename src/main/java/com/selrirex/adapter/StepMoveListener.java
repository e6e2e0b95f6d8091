/*
 * Moves one recipe step up by one place when clicked. It flags the two swapped entries for
 * animation, swaps them, renumbers the step labels and saves the list through MenuDbUtils.
 */
package com.selrirex.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selrirex.bean.AddMenuBean;
import com.selrirex.db.MenuDbUtils;

/**
 * 上移步骤
 * 
 */
final class StepMoveListener implements OnClickListener {
	final AddMenuAdapter adapter;
	final int position;

	StepMoveListener(AddMenuAdapter addMenuAdapter, int position) {
		adapter = addMenuAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The first entry cannot move up, so only a short toast appears.
		if (position == 0) {
			Toast.makeText(adapter.context, "已经是第一步了喔~", 0).show();// 已经是第一步了！
		} else {// 上移
			adapter.menuItems.get(position).setIsanim(true);
			// Orientation 0 marks the entry moving up and 1 the entry moving down.
			adapter.menuItems.get(position).setOrientation(0);
			adapter.menuItems.get(position - 1).setIsanim(true);
			adapter.menuItems.get(position - 1).setOrientation(1);
			AddMenuBean temp = new AddMenuBean();
			temp = adapter.menuItems.get(position - 1);
			adapter.menuItems.set(position - 1,
					adapter.menuItems.get(position));
			adapter.menuItems.set(position, temp);
			// 步骤+跟随位置改变
			for (int j = 0; j < adapter.menuItems.size(); j++) {
				if (adapter.menuItems.get(j).getState().contains("步骤")) {
					adapter.menuItems.get(j).setState("步骤" + (j + 1));
				}
			}
			adapter.notifyDataSetChanged();
			// Saving after the refresh keeps the stored order the same as the shown order.
			MenuDbUtils.saveStep(adapter.menuItems);
		}
	}
}
