/*
 * Reacts to expand events from the material list's expandable adapter. It scrolls an expanded row
 * to the top of the list, and for status 1 it collapses every expanded row.
 */
package com.selrirex.fragment;

import android.os.Build;

import com.nhaarman.listviewanimations.MyAnimatorListener;

final class ClassifyMaterialExpandListener implements MyAnimatorListener {
    final ClassifyMaterialResponseListener owner;

    ClassifyMaterialExpandListener(
            ClassifyMaterialResponseListener fragment) {
        owner = fragment;
    }

    @Override
    public final void AnimatorOnItemExpanded(int index) {
        // smoothScrollToPositionFromTop exists from API 11, so older devices jump to the row with
        // setSelection instead.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // owner.owner is the fragment, reached through the response listener that created
                // this object.
                owner.owner.listView.smoothScrollToPositionFromTop(
                        index,
                        0);
            } catch (Exception e) {
            }
        } else {
            owner.owner.listView.setSelection(index);
        }
    }

    @Override
    public final void AnimatorListener(int status) {
        if (status == 1) {
            // The bound is the size of categoryIndices, which equals the category count.
            for (int index = 0; index < owner.owner.categoryIndices.size(); index++) {
                if (owner.owner.adapter.isExpanded(index)) {
                    owner.owner.adapter.collapse(index);
                }
            }
        }
    }
}
