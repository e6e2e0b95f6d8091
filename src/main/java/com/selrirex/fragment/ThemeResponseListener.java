/*
 * Parses the theme-classify response into ClassifyThemeFragment. On "succ" the first category's
 * sub-list feeds the header adapter, and each later category goes into classifyList and
 * categoryIndices for the expandable adapter, which is wrapped in a scale-in animation. A non-succ
 * result shows resultDesc as a toast, and exceptions are printed. The loading dialog closes on
 * every path.
 */
package com.selrirex.fragment;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.ClassifyExpandableAdapter;
import com.selrirex.adapter.ClassifyHeadAdapter;
import com.selrirex.bean.MainClassifyBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

final class ThemeResponseListener implements Response.Listener {
    final ClassifyThemeFragment owner;

    ThemeResponseListener(ClassifyThemeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onResponse(Object response) {

        String resultResponse = (String) response;
        try {
            JSONObject jObject = new JSONObject(resultResponse);
            if (jObject.getString("result").equals("succ")) {
                owner.classifyArray = MyApplication.getMapper()
                        .readValue(jObject.getString("data"),
                                MainClassifyBean[].class);
                owner.categoryIndices = new ArrayList<Integer>();
                for (int i = 0; i < owner.classifyArray.length; i++) {
                    // Index 0 never reaches the expandable list: with 4 categories,
                    // categoryIndices becomes [1, 2, 3] and classifyList gains three beans.
                    if (i == 0) {
                        owner.headListView.setAdapter(new ClassifyHeadAdapter(
                                owner.context, owner.classifyArray[0]
                                .getClassifyList()));
                    } else {
                        owner.categoryIndices.add(i);
                        owner.classifyList.add(owner.classifyArray[i]);
                    }
                }
                // Passing this lets ThemeExpandListener reach the fragment as owner.owner.
                owner.adapter = new ClassifyExpandableAdapter(owner.context,
                        owner.categoryIndices, owner.classifyList,
                                new ThemeExpandListener(this));
                ScaleInAnimationAdapter adapter = new ScaleInAnimationAdapter(owner.adapter);
                adapter.setAbsListView(owner.listView);
                adapter.setAnimationDelayMillis(100);
                owner.listView.setAdapter(adapter);

            } else
                ToastUtil.showToast(jObject.getString("resultDesc"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so it also runs after parse errors.
        owner.loading.dismiss();
    }
}
