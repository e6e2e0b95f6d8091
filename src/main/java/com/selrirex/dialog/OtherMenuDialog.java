/*
 * Shows a bottom-anchored menu for an item and reports the chosen entry to an IntCallback as an
 * index: 2 for report, 3 for delete, 4 for collect. onCreate first labels the collect button from
 * the collected flag. It then compares the logged-in user's ID with userId: the owner sees delete
 * and no collect button, everyone else sees collect and no delete. Report and cancel are always
 * available. Every handled click dismisses the dialog.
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
import android.widget.Button;

import com.selrirex.activity.MyApplication;
import com.selrirex.callback.IntCallback;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

/**
 * custom a pop message dialog
 */
public final class OtherMenuDialog extends AlertDialog implements OnClickListener
{
    private Context   context;
    private IntCallback actionListener;
    private Button    collectButton;
    private String    userId;
    /**
     * Compared with "1" in onCreate by calling equals on it, so a null value throws
     * NullPointerException there; any other string counts as not collected.
     */
    private String    collected;

    public OtherMenuDialog(Context context, String userId, String collected, IntCallback actionListener)
    {
        super(context);
        this.userId = userId;
        this.collected = collected;
        this.context = context;
        this.actionListener = actionListener;
    }

    private Window window = null;

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /** 设置窗口背景 **/
        setContentView(R.layout.dialog_other);
        /** 设置窗口大小、位置、动画 **/
        window = getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth((Activity) context);
        // The dialog is 40 pixels narrower than the screen and as tall as its content, e.g. 1080
        // wide gives 1040.
        window.setLayout(width - 40, LayoutParams.WRAP_CONTENT);

        collectButton = ((Button) findViewById(R.id.dialog_other_collect));
        // 设置是否收藏
        if (this.collected.equals("1"))
        {
            // "1" gives the cancel-collection label; any other value gives the plain collect
            // label.
            collectButton.setText("取消收藏");
        }
        else
        {
            collectButton.setText("收藏");
        }
        collectButton.setOnClickListener(this);

        // 设置点击事件
        ((View) findViewById(R.id.dialog_other_cancel)).setOnClickListener(this);
        ((View) findViewById(R.id.dialog_other_delete)).setOnClickListener(this);
        ((View) findViewById(R.id.dialog_other_report)).setOnClickListener(this);
        // The logged-in ID is null-checked first; without a login ID the viewer is treated as a
        // non-owner and sees collect.
        if (MyApplication.getInstance().getLoginBean().getUserID() != null && MyApplication.getInstance().getLoginBean().getUserID().equals(this.userId))
        {
            ((View) findViewById(R.id.dialog_other_delete)).setVisibility(View.VISIBLE);
            collectButton.setVisibility(View.GONE);
        }
        else
        {
            collectButton.setVisibility(View.VISIBLE);
            ((View) findViewById(R.id.dialog_other_delete)).setVisibility(View.GONE);
        }

    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_other_report:
            {
                actionListener.onIndex(2);
                dismiss();
                break;
            }
            case R.id.dialog_other_cancel:
            {
                dismiss();
                break;
            }
            case R.id.dialog_other_collect:
            {
                // Index 4 is sent in both label states, so the receiver has to track whether the
                // item is already collected.
                actionListener.onIndex(4);
                dismiss();
                break;
            }
            case R.id.dialog_other_delete:
            {
                // Reachable only when onCreate made delete visible, i.e. for the owner.
                actionListener.onIndex(3);

                dismiss();
                break;
            }

            default:
                break;
        }
    }

}
