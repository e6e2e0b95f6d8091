/*
 * Shows material categories in an expandable list. onCreateView inflates the layout, shows a
 * loading dialog and POSTs to materialClassify.asp. ClassifyMaterialResponseListener later fills
 * classifyArray, categoryIndices and adapter. Both the response listener and the error listener
 * dismiss the dialog.
 */
package com.selrirex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.ClassifyExpandableAdapter;
import com.selrirex.bean.MainClassifyBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.toolbox.StringRequest;
import com.yufan.selrirex.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public final class ClassifyMaterialFragment extends BaseFragment {
    private View rootView;
    ListView listView;
    ArrayList<MainClassifyBean> classifyList;
    ClassifyExpandableAdapter adapter;
    MainClassifyBean[] classifyArray;
    /**
     * Stays null until a successful response assigns it; the expand listener reads its size to
     * bound its collapse loop.
     */
    ArrayList<Integer> categoryIndices;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify_material, null);
        context = getActivity();

        listView = (ListView) rootView
                .findViewById(R.id.mainclassify_material_listview);
        // The response listener only appends to this list, so it must exist before the request is
        // queued.
        classifyList = new ArrayList<MainClassifyBean>();
        loading = new LoadingDialog(context);
        loading.show();
        StringRequest request = new StringRequest(1,
                UrlsConfig.URL_PUBLIC("materialClassify.asp"),
                new ClassifyMaterialResponseListener(this),
                new ClassifyMaterialErrorListener(this));
        MyApplication.getInstance().getRequestQueue().add(request);
        return rootView;
    }
}
