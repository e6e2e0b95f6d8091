/*
 * Reloads the WorksDetails screen by calling loadDetails when the callback reports that it is
 * done.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class WorksDetailsCallback implements VoidCallback {

    final WorksDetails details;

    WorksDetailsCallback(WorksDetails details) {
        this.details = details;
    }

    @Override
    public final void onDone() {
        details.loadDetails();
    }

}
