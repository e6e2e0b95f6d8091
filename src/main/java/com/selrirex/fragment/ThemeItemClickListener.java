/*
 * Opens SelectData for a tapped header category, passing type "1" and the name and id of that
 * entry in classifyArray[0]'s classify list.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.SelectData;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final ClassifyThemeFragment owner;

    ThemeItemClickListener(
            ClassifyThemeFragment fragment) {
        owner = fragment;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        Intent intent = new Intent(owner.context, SelectData.class);
        intent.putExtra("type", "1");
        // position indexes the same array the header adapter was built from, so the two stay
        // aligned. The header list has no adapter and no rows until classifyArray is loaded, so a
        // tap cannot come earlier.
        intent.putExtra("title", owner.classifyArray[0].getClassifyList()[position].getName());
        intent.putExtra("value", owner.classifyArray[0].getClassifyList()[position].getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivity(intent);
        owner.openActivityAnim();
    }
}
