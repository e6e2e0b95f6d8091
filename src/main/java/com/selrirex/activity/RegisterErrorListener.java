/*
 * On a failed registration request, dismisses the loading dialog and shows a retry dialog. The
 * dialog's RetryDialogListener calls SetPassWord.registerUser again.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class RegisterErrorListener implements Response.ErrorListener {
    final SetPassWord setPassWord;

    RegisterErrorListener(SetPassWord setpassword) {
        setPassWord = setpassword;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        setPassWord.loading.dismiss();
        HttpRetryDialog httpretrydialog = new HttpRetryDialog(setPassWord.context, new RetryDialogListener(this));
        httpretrydialog.show();
    }
}
