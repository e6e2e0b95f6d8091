/*
 * Search start screen for one search type. It shows hot keywords from the server and past searches
 * stored locally through LitePal, both as tappable tags in flow layouts. Tapping a tag opens the
 * results screen for that keyword, and a hot tag is saved to history first. refreshHistory fills
 * histories from the database, and saveHistory relies on that list for its duplicate check and its
 * ten-entry limit. The cancel button deletes every stored entry of this type.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.activity.SelectData2;
import com.selrirex.bean.hotSearchBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.db.SearchHistory;
import com.selrirex.net.MenuApi;
import com.selrirex.utils.FlowLayout;
import com.yufan.selrirex.R;

import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public final class SearchMenuFragment extends BaseFragment implements View.OnClickListener, HttpCallback {
    private TextView cancelButton;
    private List<SearchHistory> histories;
    /**
     * Replaced in onCreateView by the "type" argument. It filters the history rows, goes with the
     * hot-search request and is passed on to the results screen.
     */
    private String type = "0";
    private FlowLayout historyLayout, hotTagsLayout;

    public static Fragment newInstance(String type) {
        Fragment fragment = new SearchMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_menu, null, false);
        type = getArguments().getString("type");
        context = getActivity();
        cancelButton = (TextView) view.findViewById(R.id.search_menu_btn_cancel);
        hotTagsLayout = (FlowLayout) view.findViewById(R.id.search_menu_flowLayout_hot);
        historyLayout = (FlowLayout) view.findViewById(R.id.search_menu_flowLayout_history);
        cancelButton.setOnClickListener(this);
        MyApplication.getMenuApi();
        // The reply lands in HttpSucceed. History is drawn at once from the local database without
        // waiting for that reply.
        MenuApi.hotSearch(type, hotSearchBean[].class, this);
        refreshHistory();
        return view;
    }

    private void refreshHistory() {
        historyLayout.removeAllViews();
        // The query result is reversed below. For example, rows returned as a, b, c are shown as
        // c, b, a, and saveHistory's index 9 refers to this reversed order.
        histories = DataSupport.where("type = ?", type).find(SearchHistory.class);
        if (histories.size() == 0) {
            // With no stored history, the clear button is hidden because there is nothing to
            // delete.
            cancelButton.setVisibility(View.INVISIBLE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            Collections.reverse(histories);
            if (histories != null)
                for (SearchHistory s : histories) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.headview_search_item,
                            historyLayout, false);
                    textView.setText(s.getSearchName());
                    textView.setOnClickListener(new SearchTagClickListener(1, s.getSearchName()));
                    historyLayout.addView(textView);
                }
        }
    }

    @Override
    public final <T> void HttpSucceed(int action, String result, T data) {
        hotSearchBean[] list = (hotSearchBean[]) data;
        TextView textView;
        // Old hot tags are removed first, so a repeated reply replaces them rather than
        // duplicating them.
        hotTagsLayout.removeAllViews();
        for (hotSearchBean p : list) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.headview_search_item, hotTagsLayout,
                    false);
            if (textView != null)
                textView.setText(p.getKeys());
            // Action type 0 marks a hot tag, which is saved to history before the search opens.
            textView.setOnClickListener(new SearchTagClickListener(0, p.getKeys()));
            hotTagsLayout.addView(textView);
        }
    }
    @Override
    public final void HttpFail(int action) {

    }
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.search_menu_btn_cancel:
            // Deletes only rows of the current type, then redraws, which empties the history and
            // hides the button.
            DataSupport.deleteAll(SearchHistory.class, "type = ?", type);
            refreshHistory();
            break;
        default:
            break;
        }
    }

    public final void saveHistory(String value) {
        // A value already in histories is not saved again and keeps its place in the list.
        boolean isnew = true;
        for (SearchHistory s : histories) {
            if (s.getSearchName().equals(value)) {
                isnew = false;
                break;
            }
        }
        if (isnew) {
            // keep at most ten entries: drop the tenth before saving a new one
            if (histories.size() >= 10)
                DataSupport.deleteAll(SearchHistory.class, "searchName = ? and type = ?", histories.get(9)
                        .getSearchName(), type);
            SearchHistory s = new SearchHistory();
            s.setSearchName(value);
            s.setType(type);
            s.save();
            // The redraw reloads histories, so the new entry appears and the next duplicate check
            // sees it.
            refreshHistory();
        }
    }

    public final void openSearch(String value) {
        startActivity(new Intent(getActivity(), SelectData2.class).putExtra("type", type).putExtra("value", value));
        openActivityAnim();
    }

    /**
     * Click handler bound to one keyword. actionType 0 is a hot tag and 1 is a history tag, as set
     * where the tags are built.
     */
    private final class SearchTagClickListener implements View.OnClickListener {
        private String keyword;
        private int actionType;
        private SearchTagClickListener(int actionType, String keyword) {
            this.keyword = keyword;
            this.actionType = actionType;
        }
        @Override
        public final void onClick(View arg0) {
            // hot tags (0) are stored in the history before searching
            if (actionType == 0) {
                saveHistory(keyword);
            }
            openSearch(keyword);
        }
    }
}
