/*
 * Parses the material-classify response into the owning fragment. On "succ" it fills
 * classifyArray, classifyList and categoryIndices, builds a ClassifyExpandableAdapter, wraps it in
 * a ScaleInAnimationAdapter and sets that on the list. A non-succ result shows resultDesc as a
 * toast, and parse errors are only printed. The loading dialog is dismissed on every path.
 */
package com.selrirex.fragment;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.ClassifyExpandableAdapter;
import com.selrirex.bean.MainClassifyBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

final class ClassifyMaterialResponseListener implements Response.Listener {
    final ClassifyMaterialFragment owner;

    ClassifyMaterialResponseListener(ClassifyMaterialFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onResponse(Object response) {

        String resultResponse = (String) response;
        try {
            JSONObject jObject = new JSONObject(resultResponse);
            if (jObject.getString("result").equals("succ")) {
                owner.classifyArray = MyApplication.getInstance().getMapper()
                        .readValue(jObject.getString("data"),
                                MainClassifyBean[].class);
                // Every category index starts in categoryIndices, e.g. 3 categories give [0, 1,
                // 2].
                owner.categoryIndices = new ArrayList<Integer>();
                for (int i = 0; i < owner.classifyArray.length; i++) {
                    owner.categoryIndices.add(i);
                    owner.classifyList.add(owner.classifyArray[i]);
                }
                owner.adapter = new ClassifyExpandableAdapter(owner.context,
                        owner.categoryIndices, owner.classifyList,
                                new ClassifyMaterialExpandListener(this));
                ScaleInAnimationAdapter adapter = new ScaleInAnimationAdapter(owner.adapter);
                // The scale-in wrapper needs the list view to drive its row animations, and it
                // staggers each row's animation by 100 ms.
                adapter.setAbsListView(owner.listView);
                adapter.setAnimationDelayMillis(100);
                owner.listView.setAdapter(adapter);

            } else
                ToastUtil.showToast(jObject.getString("resultDesc"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the dialog also closes after a parse error.
        owner.loading.dismiss();
    }
}
