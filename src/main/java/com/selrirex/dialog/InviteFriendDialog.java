/*
 * Two-button invitation prompt: send calls the IntCallback with 1 and closes the dialog, and
 * cancel only closes it. Unlike the menu dialogs, it leaves the window's size, gravity and
 * animation at their defaults.
 */
package com.selrirex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.selrirex.callback.IntCallback;
import com.yufan.selrirex.R;

/**
 * Invite friend dialog
 */
public final class InviteFriendDialog extends AlertDialog implements OnClickListener
{
    private Context          context;
    private IntCallback actionListener;

    public InviteFriendDialog(Context context, IntCallback actionListener)
    {
        super(context);
        this.context = context;
        this.actionListener = actionListener;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /** 设置窗口背景 **/
        setContentView(R.layout.dialog_invitefriend);
        /** 设置点击事件 **/
        ((View) findViewById(R.id.dialog_invitefriend_btn_send)).setOnClickListener(this);
        ((View) findViewById(R.id.dialog_invitefriend_btn_cancel)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_invitefriend_btn_send:
                // With no break, send runs on into the cancel case, so the callback fires before
                // dismiss; view IDs matching neither case do nothing.
                actionListener.onIndex(1);
                // falls through to dismiss
            case R.id.dialog_invitefriend_btn_cancel:
            {
                dismiss();
                break;
            }
        }
    }
}
