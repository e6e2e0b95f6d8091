/*
 * Shows a bottom-anchored menu for one comment and reports the chosen entry to an IntCallback as
 * an index: 1 for reply, 2 for report, 3 for delete. onCreate compares the logged-in user's ID
 * from MyApplication with the userId passed to the constructor. The delete entry and its divider
 * appear only when they match. onClick dispatches on the tapped view and then always dismisses.
 * The context passed in must be an Activity, because onCreate casts it to measure the screen
 * width.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.selrirex.activity.MyApplication;
import com.selrirex.callback.IntCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

/**
 * comment menu dialog
 ****/
public final class CommentMenuDialog extends AlertDialog implements OnClickListener
{
    /**
     * Must be an Activity: onCreate casts it for ScreenUtils.getScreenWidth, so any other Context
     * fails there with a ClassCastException.
     */
    private Context   context;
    private IntCallback actionListener;
    /**
     * ID of the comment's author; the ownership tests in onCreate and onClick compare the
     * logged-in user's ID against it.
     */
    private String    userId;

    public CommentMenuDialog(Context context, String userId, IntCallback actionListener)
    {
        super(context);
        this.userId = userId;
        this.context = context;
        this.actionListener = actionListener;
    }

    /**
     * Assigned in onCreate; null until the dialog is first created.
     */
    private Window window = null;

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /** 设置窗口背景 **/
        setContentView(R.layout.dialog_menucomment);
        /** 设置窗口大小、位置、动画 **/
        window = getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);
        // The dialog is 40 pixels narrower than the screen and as tall as its content, e.g. 1080
        // wide gives 1040.
        int width = ScreenUtils.getScreenWidth((Activity) context);
        window.setLayout(width - 40, LayoutParams.WRAP_CONTENT);
        /** 设置点击事件 **/
        ((View) findViewById(R.id.dialog_menuComment_reply)).setOnClickListener(this);
        ((View) findViewById(R.id.dialog_menuComment_report)).setOnClickListener(this);
        ((View) findViewById(R.id.dialog_menuComment_cancel)).setOnClickListener(this);
        ((View) findViewById(R.id.dialog_menuComment_delect)).setOnClickListener(this);

        // The logged-in ID is null-checked first, so with no login ID the delete entry stays
        // hidden; a null userId simply never matches.
        if (MyApplication.getInstance().getLoginBean().getUserID() != null && MyApplication.getInstance().getLoginBean().getUserID().equals(this.userId))
        {
            ((View) findViewById(R.id.dialog_menuComment_delect)).setVisibility(View.VISIBLE);
            ((View) findViewById(R.id.dialog_menuComment_line_delect)).setVisibility(View.VISIBLE);
        }
        else
        {
            ((View) findViewById(R.id.dialog_menuComment_delect)).setVisibility(View.GONE);
            ((View) findViewById(R.id.dialog_menuComment_line_delect)).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_menuComment_reply:
            {
                // Same ownership test as in onCreate: replying to one's own comment shows a toast
                // instead of calling back, and the dialog closes either way.
                if (MyApplication.getInstance().getLoginBean().getUserID() != null && MyApplication.getInstance().getLoginBean().getUserID().equals(this.userId))
                {
                    ToastUtil.showToast("不能自己回复自己!");
                }
                else
                {
                    actionListener.onIndex(1);
                }
                dismiss();
                break;
            }
            case R.id.dialog_menuComment_report:
            {
                // Report is offered and sent whoever wrote the comment.
                actionListener.onIndex(2);
                dismiss();
                break;
            }
            case R.id.dialog_menuComment_cancel:
            {
                dismiss();
                break;
            }
            case R.id.dialog_menuComment_delect:
            {
                // Reachable only when onCreate made the entry visible, i.e. when the viewer wrote
                // the comment.
                actionListener.onIndex(3);
                dismiss();
                break;
            }

            default:
                break;
        }
    }

}
