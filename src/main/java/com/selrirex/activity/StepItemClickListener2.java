/*
 * Opens InputTextActivity with request code 100 to edit the tapped cooking step of AddMenu. It
 * passes the step index, title and hint as extras.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.AddMenuBean;

final class StepItemClickListener2 implements AdapterView.OnItemClickListener {

    final AddMenu menu;

    StepItemClickListener2(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int position, long id) {
        Intent intent = new Intent(menu.context, InputTextActivity.class);
        // The list index is position minus one. For example, position 3 sends id 2 and reads
        // menuSteps entry 2.
        intent.putExtra("id", "" + (position - 1));
        intent.putExtra("type", "adapter");
        intent.putExtra("title", "添加步骤" + position);
        intent.putExtra("hint", "点击添加步骤");
        // Existing text is sent only when it differs from the default label for that position.
        if (!((AddMenuBean) menu.menuSteps.get(position - 1)).getState().equals("步骤" + position)) {
            intent.putExtra("content", ((AddMenuBean) menu.menuSteps.get(position - 1)).getState());
        }
        menu.startActivityForResult(intent, 100);
        menu.openActivityAnim();
    }

}
