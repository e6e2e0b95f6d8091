/*
 * Forwards a tap on a works cell to the adapter's listener, with the position captured at bind
 * time. The listener is read when the tap happens, so it must still be set at that moment.
 */
package com.selrirex.adapter;

import android.view.View;

final class WorksItemClickListener implements View.OnClickListener {
    final WorksAdapter adapter;
    final WorksAdapter.WorksHolder holder;
    final int position;

    WorksItemClickListener(WorksAdapter adapter, WorksAdapter.WorksHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
