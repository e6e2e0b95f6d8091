/*
 * Reacts to focus on PushLab's title box. Gaining focus hides an open emoji panel, and the box
 * background is green while focused and gray otherwise.
 */
package com.selrirex.activity;

import android.view.View;

import com.yufan.selrirex.R;

/**
 * 发布菜谱记录
 * 标题框的焦点监听，有焦点时，关闭表情盘
 */
final class PushLabTitleFocusListener implements View.OnFocusChangeListener {
	final PushLab pushLab;

	PushLabTitleFocusListener(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void onFocusChange(View view, boolean isFocused) {
		if (isFocused) {
			// The icon is reset only if the panel was showing.
			if (pushLab.emojiLayout.getVisibility() == View.VISIBLE) {
				pushLab.emojiLayout.setVisibility(View.GONE);
				pushLab.emojiButton.setImageResource(R.drawable.icon_emoj_close);
			}
		}
		
		// This runs on both gaining and losing focus, so the background always follows the focus
		// state.
		if (isFocused) {
			pushLab.titleEdit.setBackgroundResource(R.drawable.pushlab_et_title_background_green);
		} else {
			pushLab.titleEdit.setBackgroundResource(R.drawable.pushlab_et_title_background_gray);
		}
	}
}
