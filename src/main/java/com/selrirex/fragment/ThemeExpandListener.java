/*
 * Reacts to expand events from the theme list's adapter. It scrolls an expanded row to the top,
 * one position lower because of the header view, and for status 1 it collapses every expanded row.
 */
package com.selrirex.fragment;

import android.os.Build;

import com.nhaarman.listviewanimations.MyAnimatorListener;

final class ThemeExpandListener implements MyAnimatorListener {
    final ThemeResponseListener owner;

    ThemeExpandListener(ThemeResponseListener fragment) {
        owner = fragment;
    }

    // 列表有头部视图，位置需加 1
    @Override
    public final void AnimatorOnItemExpanded(int index) {
        // smoothScrollToPositionFromTop exists from API 11, so older devices use setSelection with
        // the same +1 offset.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // For example, adapter index 0 is list position 1, because position 0 is headView.
                owner.owner.listView.smoothScrollToPositionFromTop(
                        index + 1, 0);
            } catch (Exception e) {
            }
        } else {
            owner.owner.listView.setSelection(index + 1);
        }
    }

    @Override
    public final void AnimatorListener(int status) {
        if (status == 1) {
            // categoryIndices holds one entry per row (the categories after the header), so its size
            // is the row count.
            for (int index = 0; index < owner.owner.categoryIndices.size(); index++) {
                if (owner.owner.adapter.isExpanded(index)) {
                    owner.owner.adapter.collapse(index);
                }
            }
        }
    }
}
