/*
 * Hosts a three-page search screen: a ViewPager with two SearchMenuFragment pages and one
 * SearchPeopleFragment page, an underline indicator, and three tab buttons that jump to pages 0, 1
 * and 2. The text box drives the right-hand button, which reads "取消" while empty and "搜索" once
 * text exists, and onClick later reads that same label to choose between closing and searching.
 * doSearch routes the query by current page: the menu pages get it through their fragment, and the
 * people page launches SearchPeopleList with the text under the "keys" extra.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selrirex.adapter.TabFragmentAdapter;
import com.selrirex.fragment.SearchMenuFragment;
import com.selrirex.fragment.SearchPeopleFragment;
import com.selrirex.utils.UnderlinePageIndicator;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity2 extends BaseFragmentAactivity implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private EditText searchEditText;
    private ImageButton deleteButton;
    private TextView cancelButton;
    private ViewPager viewPager;
    private TextView menuButton, materialButton, peopleButton;
    private UnderlinePageIndicator indicator;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
        context = this;
        searchEditText = (EditText) findViewById(R.id.search_et_search);
        deleteButton = (ImageButton) findViewById(R.id.search_btn_delete);
        cancelButton = (TextView) findViewById(R.id.search_btn_cancel);
        viewPager = (ViewPager) findViewById(R.id.search_viewPager);
        menuButton = (TextView) findViewById(R.id.search_btn_menu);
        materialButton = (TextView) findViewById(R.id.search_btn_material);
        peopleButton = (TextView) findViewById(R.id.search_btn_people);
        indicator = (UnderlinePageIndicator) findViewById(R.id.search_indicator);

        // The order of these adds fixes the page indexes used in onClick and doSearch: 0 and 1 are
        // menu searches told apart by the "0" and "1" arguments, and 2 is the people search.
        fragments.add(SearchMenuFragment.newInstance("0"));
        fragments.add(SearchMenuFragment.newInstance("1"));
        fragments.add(new SearchPeopleFragment());

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        indicator.setFades(false);
        indicator.setSelectedColor(getResources().getColor(R.color.tv_color_red));

        // A limit of 3 is more than the two neighbours any page has, so all three fragments stay
        // created while switching tabs.
        viewPager.setOffscreenPageLimit(3);

        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        materialButton.setOnClickListener(this);
        peopleButton.setOnClickListener(this);
        findViewById(R.id.search_btn_back).setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the whole field rather than the changed range: empty text hides the clear button
        // and sets the label that onClick treats as cancel.
        if (searchEditText.getText().toString().equals("")) {
            deleteButton.setVisibility(View.GONE);
            cancelButton.setText("取消");
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            cancelButton.setText("搜索");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn_back:
                finish();
                closeActivityAnim();
                break;
            case R.id.search_btn_delete:
                // Clearing the text fires onTextChanged, which hides this button again and
                // restores the cancel label.
                searchEditText.setText("");
                break;
            case R.id.search_btn_cancel:
                // The label doubles as state: it is "取消" only while the box is empty, so an empty
                // query closes the screen instead of searching.
                if (cancelButton.getText().toString().equals("取消")) {
                    finish();
                    closeActivityAnim();
                } else {
                    doSearch();
                }
                break;
            case R.id.search_btn_menu:
                viewPager.setCurrentItem(0);
                break;
            case R.id.search_btn_material:
                viewPager.setCurrentItem(1);
                break;
            case R.id.search_btn_people:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 进行搜索
     */
    private void doSearch() {
        switch (viewPager.getCurrentItem()) {
            case 0:
            case 1:
                // Asking the adapter for the current position yields that page's fragment; the
                // cast holds because positions 0 and 1 were filled with SearchMenuFragment.
                SearchMenuFragment fragment = (SearchMenuFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                // Both routes into doSearch ensure non-empty text: the button only searches under
                // the search label, and the keyboard action checks for empty first.
                fragment.saveHistory(searchEditText.getText().toString());
                fragment.openSearch(searchEditText.getText().toString());
                break;
            case 2:
                Intent intent = new Intent(this, SearchPeopleList.class);
                intent.putExtra("keys",searchEditText.getText().toString());
                startActivity(intent);
                openActivityAnim();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other action ids are ignored but are still reported as handled by the true return.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchEditText.getText().toString().equals("")) {
                Toast_Show(context, "请输入搜索内容！");
            } else {
                doSearch();
            }
        }
        return true;
    }

}
