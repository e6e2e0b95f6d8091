/*
 * Shows a bottom-anchored wheel picker over a fixed list of 29 profession names. The right button
 * passes the selected name to a MessageCallback and the left button only closes the dialog.
 * ProfessionAdapter is an inner class that reads the outer professions array. As a result, wheel
 * positions and array indices are the same numbers, and onClick reads the choice straight from the
 * array.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.selrirex.callback.MessageCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.wheel.AbstractWheelTextAdapter;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

/**
 * custom a pop message dialog
 */

public final class ProfessionDialog extends AlertDialog implements android.view.View.OnClickListener
{

    private Context         context;
    private WheelView       wheelView;
    private MessageCallback listener;
    /**
     * The order matters: getItemText and onClick both index this array, so reordering it changes
     * which name each wheel position returns.
     */
    private String[]        professions = new String[] { "IT/互联网", "学生", "公务员", "教育", "营养师", "摄影师", "律师", "财务", "翻译", "编辑",
            "音乐人", "演艺人", "广告人", "行政人事", "全职主妇", "自由职业", "商人", "媒体人", "金融", "咨询", "公关", "旅游", "策划", "设计师", "市场", "销售",
            "非盈利组织", "公共服务", "厨师" };

    public ProfessionDialog(Context context, MessageCallback listener)
    {
        super(context);
        this.context = context;
        this.listener = listener;

    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /** 设置窗口背景 **/
        setContentView(R.layout.dialog_professional);
        /** 设置窗口大小、位置、动画 **/
        window = getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth((Activity) context);
        // Full screen width, content height.
        window.setLayout(width, LayoutParams.WRAP_CONTENT);

        wheelView = (WheelView) findViewById(R.id.dialog_Professional_wheel);
        // The single-argument Resources.getColor is deprecated, which is why onCreate carries the
        // deprecation suppression.
        wheelView.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
        wheelView.initAppearance();
        wheelView.initLayout();
        wheelView.setAdapter(new ProfessionAdapter(context));
        /** 设置点击事件 **/
        findViewById(R.id.dialog_Professional_left).setOnClickListener(this);
        findViewById(R.id.dialog_Professional_right).setOnClickListener(this);

    }

    /**
     * Non-static, so it reads the enclosing dialog's professions array directly.
     */
    public final class ProfessionAdapter extends AbstractWheelTextAdapter
    {
        protected ProfessionAdapter(Context context)
        {
            super(context);
        }

        @Override
        public final int getItemsCount()
        {
            // 29 for the array as given; the wheel shows this many rows.
            return professions.length;
        }

        @Override
        protected final CharSequence getItemText(int index)
        {
            return professions[index];
        }
    }

    /**
     * Assigned in onCreate; null until the dialog is first created.
     */
    private Window window = null;

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_Professional_left:
                dismiss();
                break;
            case R.id.dialog_Professional_right:
                // getCurrentItem is used directly as the array index, valid while the wheel holds
                // this adapter's 29 rows; onMessagePair receives the same name with an empty
                // second value.
                listener.onMessage(professions[wheelView.getCurrentItem()]);
                listener.onMessagePair(professions[wheelView.getCurrentItem()], "");
                dismiss();
                break;

        }
    }
}
