/*
 * Shows theme categories as a header list plus an expandable list below it. onCreateView inflates
 * the layout, adds a header view holding headListView, hooks ThemeItemClickListener to that header
 * list and POSTs to themeClassify.asp, with LoadErrorListener as the error listener.
 * ThemeResponseListener fills the header from the first category and the expandable list from the
 * rest.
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
import com.selrirex.utils.ListViewUnfold;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.toolbox.StringRequest;
import com.yufan.selrirex.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public final class ClassifyThemeFragment extends BaseFragment {
    private View rootView, headView;
    /**
     * Lives inside headView; its adapter is built from classifyArray[0] by the response listener.
     */
    ListViewUnfold headListView;
    ListView listView;
    ArrayList<MainClassifyBean> classifyList;
    ClassifyExpandableAdapter adapter;
    MainClassifyBean[] classifyArray;
    /**
     * Holds indices 1 to n-1 of classifyArray, because index 0 feeds the header instead.
     */
    ArrayList<Integer> categoryIndices;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify_theme, null);
        context = getActivity();

        listView = (ListView) rootView
                .findViewById(R.id.mainclassify_theme_listview);
        classifyList = new ArrayList<MainClassifyBean>();
        loading = new LoadingDialog(context);

        headView = LayoutInflater.from(context).inflate(
                R.layout.themeclassify_headview, null);
        headListView = (ListViewUnfold) headView
                .findViewById(R.id.themeclassify_headview);
        // The header is added before any adapter is set, which older ListView versions require. It
        // also shifts list positions by 1, which ThemeExpandListener accounts for.
        listView.addHeaderView(headView);

        headListView
                .setOnItemClickListener(new ThemeItemClickListener(this));

        // 发起请求
        loading.show();
        StringRequest request = new StringRequest(1,
                UrlsConfig.URL_PUBLIC("themeClassify.asp"),
                new ThemeResponseListener(this), new LoadErrorListener(
                this));
        MyApplication.getRequestQueue().add(request);
        return rootView;
    }

}
