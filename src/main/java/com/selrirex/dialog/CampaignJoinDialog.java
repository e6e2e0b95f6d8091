/*
 * Centered form that collects a name, a phone number and a date for joining a campaign. Tapping
 * the date text opens BoundedCampaignDateDialog limited to startTime and endTime, and
 * CampaignJoinDateListener writes the pick back into selectedTime and dateText. Submitting checks
 * the three values in order and hands them to the listener only when all are present.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selrirex.callback.TripleStringCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

public final class CampaignJoinDialog extends AlertDialog implements View.OnClickListener {
    TextView dateText;
    /**
     * Null until a date is confirmed; package-private so CampaignJoinDateListener can set it.
     */
    String selectedTime;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TripleStringCallback listener;
    private String startTime;
    private String endTime;
    private Context context;
    private Window window = null;

    public CampaignJoinDialog(Context context, String startTime, String endTime, TripleStringCallback listener) {
        super(context);
        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_campaignjoin);
        nameEdit = ((EditText) findViewById(R.id.campaignjoin_dialog_et_name));
        phoneEdit = ((EditText) findViewById(R.id.campaignjoin_dialog_et_phone));
        dateText = ((TextView) findViewById(R.id.campaignjoin_dialog_tv_time));
        window = getWindow();
        window.setGravity(Gravity.CENTER);
        int w = ScreenUtils.getScreenWidth((Activity) context);
        // Full screen width less 40 dp; the cast requires an Activity context.
        window.setLayout(w - ScreenUtils.dpToPx(context, 40), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without clearing this flag, an AlertDialog can keep the soft keyboard from appearing for
        // its EditTexts.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden when the dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dateText.setOnClickListener(this);
        findViewById(R.id.campaignjoin_dialog_exit).setOnClickListener(this);
        findViewById(R.id.campaignjoin_dialog_btn_push).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.campaignjoin_dialog_exit: {
                this.dismiss();
                break;
            }
            case R.id.campaignjoin_dialog_tv_time: {

                // Opens a new bounded picker on every tap; the pick arrives through
                // CampaignJoinDateListener.
                new BoundedCampaignDateDialog(context, startTime, endTime, new CampaignJoinDateListener(this)).show();
                break;
            }
            case R.id.campaignjoin_dialog_btn_push: {
                // Each failing check shows a toast and breaks out, leaving the dialog open; only
                // an empty string fails, so whitespace-only input passes.
                if (nameEdit.getText().toString().length() == 0) {
                    ToastUtil.showToast("姓名不能为空~");
                    break;
                }
                if (phoneEdit.getText().toString().length() == 0) {
                    ToastUtil.showToast("联系方式不能为空~");
                    break;
                }
                if (selectedTime == null) {
                    ToastUtil.showToast("参加时间不能为空~");
                    break;
                }
                // The time is the picker's epoch milliseconds as a string.
                listener.onResult(nameEdit.getText().toString(), phoneEdit.getText().toString(), selectedTime);
                this.dismiss();
                break;
            }
        }
    }

    /**
     * Closes the dialog, then hides the soft keyboard from its window; exit and a successful
     * submit both go through here.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        // peekDecorView returns null if the window's view was never created, and then the keyboard
        // call is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
