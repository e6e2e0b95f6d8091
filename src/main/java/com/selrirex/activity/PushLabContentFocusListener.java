/*
 * When PushLab's content box gains focus, an emoji panel that is showing is hidden and emojiButton
 * switches to its closed icon.
 */
package com.selrirex.activity;

import android.view.View;

import com.yufan.selrirex.R;

/**
 * 发布菜谱记录
 * 内容框的焦点监听，有焦点时，关闭表情盘
 */
final class PushLabContentFocusListener implements View.OnFocusChangeListener {
	final PushLab pushLab;

	PushLabContentFocusListener(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void onFocusChange(View view, boolean isFocused) {
		if (isFocused) {
			// The icon changes only when the panel was open. Losing focus changes nothing.
			if (pushLab.emojiLayout.getVisibility() == View.VISIBLE) {
				pushLab.emojiLayout.setVisibility(View.GONE);
				pushLab.emojiButton.setImageResource(R.drawable.icon_emoj_close);
			}
		}
	}
}
