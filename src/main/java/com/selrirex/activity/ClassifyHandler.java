/*
 * Main-thread handler of the old category screen. ClassifySuccessListener fills classifyList and
 * posts message 0. This handler flattens that list into a new ClassifyAdapter.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

import com.selrirex.adapter.ClassifyAdapter;
import com.selrirex.bean.MainClassifyBean;
import com.selrirex.bean.classifyList;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the loaded categories as one list: the entries of every category, in category order.
 */
final class ClassifyHandler extends Handler {
    final ClassifyActivityOld activity;

    ClassifyHandler(ClassifyActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ArrayList<classifyList> entries = new ArrayList<classifyList>();
        // The message's what is never checked, so any message rebuilds the adapter. For example,
        // categories holding 3 and 2 entries give an array of 5, with the first category's three
        // coming first.
        for (MainClassifyBean classify : activity.classifyList) {
            // Each category's whole array is copied in; a null array from getClassifyList would
            // throw here.
            Collections.addAll(entries, classify.getClassifyList());
        }
        activity.classifyAdapter = new ClassifyAdapter(activity.context, entries.toArray(new classifyList[entries.size()]));
        activity.classifyListView.setAdapter(activity.classifyAdapter);
    }
}
