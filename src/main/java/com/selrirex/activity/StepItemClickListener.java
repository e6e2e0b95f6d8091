/*
 * Opens InputTextActivity to edit the step that was tapped, passing the step's index, a title and
 * a hint, plus its current text when that text is not the default label.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.AddMenuBean;

/**
 * Opens the input text activity to edit an existing step.
 */
final class StepItemClickListener implements AdapterView.OnItemClickListener {

    final EditMenu activity;

    StepItemClickListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        intent = new Intent(activity.context, InputTextActivity.class);
        // List positions are offset by one from the steps list. For example, position 3 maps to
        // steps index 2, is sent as id "2" and is titled with number 3.
        intent.putExtra("id", "" + (position - 1));
        intent.putExtra("type", "adapter");
        intent.putExtra("title", "添加步骤" + position);
        intent.putExtra("hint", "点击添加步骤");
        // The content extra is added only when the step's text differs from the default label
        // built from position, so an untouched step opens empty and shows the hint.
        if (!((AddMenuBean) activity.steps.get(position - 1)).getState().equals("步骤" + position)) {
            intent.putExtra("content", ((AddMenuBean) activity.steps.get(position - 1)).getState());
        }
        // The edited text comes back to EditMenu's onActivityResult under request code 100,
        // together with the id extra.
        activity.startActivityForResult(intent, 100);
        activity.openActivityAnim();
    }
}
