/*
 * Opens InputTextActivity to edit one step row of CachedAddMenuAdapter. It passes the row index as
 * a string id, the type "adapter", a title of "添加步骤" plus the 1-based step number, and a hint. The
 * result comes back to the hosting activity with request code 100.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selrirex.activity.InputTextActivity;

final class AddStepInputListener implements View.OnClickListener {
    final CachedAddMenuAdapter adapter;

    private final int position;
    private final CachedAddMenuAdapter.ViewHolder holder;

    AddStepInputListener(CachedAddMenuAdapter cachedaddmenuadapter, int position, CachedAddMenuAdapter.ViewHolder holder) {
        adapter = cachedaddmenuadapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, InputTextActivity.class);
        // The id is the 0-based index as text, so the third row sends "2" while its title shows 3.
        intent.putExtra("id", (new StringBuilder()).append(position).toString());
        intent.putExtra("type", "adapter");
        intent.putExtra("title", (new StringBuilder()).append("添加步骤").append(position + 1).toString());
        intent.putExtra("hint", "点击添加步骤");
        // only pass the text on when it differs from the default step label
        if(!holder.stateText.getText().toString().equals((new StringBuilder()).append("步骤").append(position + 1).toString())) {
            // For example, row 2 showing "步骤3" sends no content extra, while any edited text is
            // sent.
            intent.putExtra("content", holder.stateText.getText().toString());
        }
        ((Activity)adapter.context).startActivityForResult(intent, 100);
        // This runs right after startActivityForResult so the custom transition applies to the
        // launch just started.
        adapter.playSlideAnimation();
    }
}
