/*
 * Shows a clear icon as the right compound drawable while the field has text and focus, and
 * empties the field when a touch is released over that icon. The view is its own focus and text
 * listener, and toggling the icon leaves the other three drawables in place.
 */
package com.selrirex.cityutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.yufan.selrirex.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Field initializers run after the super constructor, so this picks up any right drawable set
     * in XML; the constructor falls back to a bundled icon when none was set.
     */
    private Drawable clearDrawable = getCompoundDrawables()[2];

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.icon_delete);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the icon needs its
        // intrinsic size here before it is ever shown.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        updateClearIcon(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
				// The hit band is one icon wide and ends at the right padding: with width 500,
				// right padding 20 and a 40 px icon, x must fall between 440 and 480.
				boolean ex = (event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) && (event.getX() < getWidth()- getPaddingRight());
                if (ex) {
                    setText("");
                }
            }
        }
        // The event still reaches EditText, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            updateClearIcon(getText().length() > 0);
        } else {
            updateClearIcon(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用
     * setCompoundDrawables为EditText绘制上去
     */
    private void updateClearIcon(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon(s.length() > 0);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {
    }
}
