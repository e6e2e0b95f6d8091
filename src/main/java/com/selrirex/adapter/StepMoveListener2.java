/*
 * Moves one step of a menu being edited down one place when tapped. It marks both swapped beans
 * for animation with opposite orientation values and swaps them in the adapter's menuItems. It
 * then renames every entry whose state contains "步骤" to its new one-based number, refreshes the
 * list and saves the whole list through MenuDbUtils. The last step cannot move and shows a toast
 * instead.
 */
package com.selrirex.adapter;

import android.view.View;
import android.widget.Toast;

import com.selrirex.bean.AddMenuBean;
import com.selrirex.db.MenuDbUtils;

final class StepMoveListener2 implements View.OnClickListener {

    final AddMenuAdapter adapter;
    final int position;

    StepMoveListener2(AddMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.position == this.adapter.menuItems.size() - 1) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.adapter.context, "已经是最后一步了喔~", 0).show();
            return;
        } else {
            ((AddMenuBean) this.adapter.menuItems.get(this.position)).setIsanim(true);
            ((AddMenuBean) this.adapter.menuItems.get(this.position)).setOrientation(1);
            ((AddMenuBean) this.adapter.menuItems.get(1 + this.position)).setIsanim(true);
            ((AddMenuBean) this.adapter.menuItems.get(1 + this.position)).setOrientation(0);
            // The new bean is discarded at once; only the reference to the next item is needed to
            // exchange the two slots.
            AddMenuBean nextBean = new AddMenuBean();
            nextBean = (AddMenuBean) this.adapter.menuItems.get(1 + this.position);
            this.adapter.menuItems.set(1 + this.position, this.adapter.menuItems.get(this.position));
            // Swapping at position 1 moves the beans between indices 1 and 2. The loop that
            // follows then gives the bean now at index 2 the state "步骤3" and the one at index 1
            // "步骤2".
            this.adapter.menuItems.set(this.position, nextBean);
            // 交换后重新编号步骤名
            for (int i = 0; i < this.adapter.menuItems.size(); i++)
                if (((AddMenuBean) this.adapter.menuItems.get(i)).getState().contains("步骤"))
                    ((AddMenuBean) this.adapter.menuItems.get(i)).setState("步骤" + (i + 1));
            this.adapter.notifyDataSetChanged();
            // The saved list is already reordered and renumbered, so the stored order matches what
            // is shown.
            MenuDbUtils.saveStep(this.adapter.menuItems);
        }
    }
}
