/*
 * When the adapter reports index 1, relabels the bottom button of the address screen, reached
 * through the response listener. The new text is the escaped label followed by getDeleteCount() in
 * parentheses.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class AddressDeleteCallback implements IntCallback {
    final AddressListResponseListener responseListener;

    AddressDeleteCallback(AddressListResponseListener addresslistresponselistener) {
        responseListener = addresslistresponselistener;
    }

    @Override
    public final void onIndex(int i) {
        // Any other index leaves the label untouched. With a count of 3 the text ends in "(3)".
        if (i == 1) {
            responseListener.takeProductAddress.bottomButtonText.setText((new StringBuilder()).append("\u5220\u9664(").append(responseListener.takeProductAddress.getDeleteCount()).append(")").toString());
        }
    }
}
