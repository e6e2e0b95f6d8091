/*
 * VoidCallback for SelectData2 whose onDone has an empty body, so signalling completion through it
 * has no effect.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class SelectData2EmptyListener implements VoidCallback {
    final SelectData2 selectData2;

    SelectData2EmptyListener(final SelectData2 selectData2) {
        this.selectData2 = selectData2;
    }

    @Override
    public final void onDone() {
    }
}
