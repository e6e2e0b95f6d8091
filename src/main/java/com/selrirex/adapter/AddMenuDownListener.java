/*
 * Moves a step one place down in CachedAddMenuAdapter's list by swapping it with the next item.
 * Before the swap it flags both beans to animate, giving orientation 1 to the item moving down and
 * 0 to the item moving up. It then renumbers the default step labels and refreshes the list.
 */
package com.selrirex.adapter;

import android.view.View;
import android.widget.Toast;

import com.selrirex.bean.AddMenuBean;

final class AddMenuDownListener implements View.OnClickListener {
	final CachedAddMenuAdapter adapter;
	final int position;

	AddMenuDownListener(CachedAddMenuAdapter cachedaddmenuadapter, int i) {
		adapter = cachedaddmenuadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		// The last index is size - 1; a tap there only shows a toast, so position + 1 never goes
		// past the end.
		if (position == -1 + adapter.menuItems.size()) {
			Toast.makeText(adapter.context, "已经是最后一个呢！", 0).show();
		} else {
			((AddMenuBean) adapter.menuItems.get(position)).setIsanim(Boolean
					.valueOf(true));
			((AddMenuBean) adapter.menuItems.get(position)).setOrientation(1);
			((AddMenuBean) adapter.menuItems.get(position + 1)).setIsanim(Boolean
					.valueOf(true));
			((AddMenuBean) adapter.menuItems.get(position + 1)).setOrientation(0);
			new AddMenuBean();
			// The swap saves the next bean, moves the current bean into its slot, then puts the
			// saved one at position; with position 1, [A,B,C] becomes [A,C,B].
			AddMenuBean addmenubean = adapter.menuItems
					.get(position + 1);
			adapter.menuItems.set(position + 1, adapter.menuItems
					.get(position));
			adapter.menuItems.set(position, addmenubean);
			// Only labels containing "步骤" are rewritten, as "步骤" plus the 1-based index, so text
			// the user typed is kept; for example, the item now at index 2 becomes "步骤3".
			for (int i = 0; i < adapter.menuItems.size(); i++)
				if (adapter.menuItems.get(i).getState().contains("步骤"))
					adapter.menuItems.get(i).setState((new StringBuilder())
							.append("步骤").append(i + 1).toString());
			// The refresh runs getView, which plays the animations flagged above and then clears
			// those flags.
			adapter.notifyDataSetChanged();
		}
	}
}
