/*
 * A search screen that shows hot keywords and up to ten saved search terms, and runs a material
 * search for a keyword. Hot words are shown first from the JSON cache and then requested again
 * from the server; showHotWords rebuilds the flow layout from the hotWords array. Picking a hot
 * word or submitting the input goes through saveHistory, which stores the term in the database and
 * at the top of the in-memory list. It then goes through searchMaterial, which shows the loading
 * dialog and queues the search request.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.adapter.SearchHistoryAdapter;
import com.selrirex.bean.hotSearchBean;
import com.selrirex.db.SearchHistory;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.ACache;
import com.selrirex.utils.FlowLayout;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.Collections;

import org.litepal.crud.DataSupport;

public class SearchActivity extends BaseAactivity implements View.OnClickListener {
	EditText searchInput;
	ImageButton deleteButton;
	private ListView listView;
	private FlowLayout flowLayout;
	private View headView;
	View footView;
	TextView headTips;
	ACache cache;
	hotSearchBean[] hotWords;
	private ArrayList<hotSearchBean> hotWordList;
	ArrayList<SearchHistory> histories;
	SearchHistoryAdapter historyAdapter;
	TextView cancelButton;

	/**
	 * 打开选择数据页面
	 */
	void openSelectData(String type, String title, String value) {
		// Passes type, title and value as extras to SelectData and plays the open animation.
		Intent intent = new Intent(context, SelectData.class);
		intent.putExtra("type", type);
		intent.putExtra("value", value);
		intent.putExtra("title", title);
		startActivity(intent);
		openActivityAnim();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seach);  
		getWindow().setBackgroundDrawable(null);  
		context = this;
		cache = ACache.get(context, "JSON");
		loading = new LoadingDialog(context);
		searchInput = (EditText) findViewById(R.id.search_et_search);
		deleteButton = (ImageButton) findViewById(R.id.search_btn_delete);
		listView = (ListView) findViewById(R.id.search_listview);
		cancelButton = (TextView) findViewById(R.id.search_btn_cancel);
		
		
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchInput
				.setOnEditorActionListener(new SearchEditorActionListener(this));
		hotWordList = new ArrayList<hotSearchBean>();
		listView.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		deleteButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		findViewById(R.id.search_btn_back).setOnClickListener(this);
		headView = LayoutInflater.from(context).inflate(R.layout.headview_search, null);
		flowLayout = (FlowLayout) headView.findViewById(R.id.search_headview_flowLayout);
		headTips = (TextView) headView.findViewById(R.id.search_headview_tv_tips);
		histories = (ArrayList<SearchHistory>) DataSupport.findAll(SearchHistory.class);
		// Reversed to put the newest first, matching saveHistory, which inserts new terms at index
		// 0.
		Collections.reverse(histories);
		listView.addHeaderView(headView);
		footView = LayoutInflater.from(context).inflate(R.layout.footview_search, null);
		footView.findViewById(R.id.search_footview_delectAll).setOnClickListener(new ClearSearchHistoryListener(this));
		listView.addFooterView(footView);
		historyAdapter = new SearchHistoryAdapter(context, histories);
		listView.setAdapter(historyAdapter);
		if(histories.size() == 0){
			// INVISIBLE rather than GONE keeps the header tip and the footer taking space when
			// there is no history.
			footView.setVisibility(View.INVISIBLE);
			headTips.setVisibility(View.INVISIBLE);
		}else{
			footView.setVisibility(View.VISIBLE);
			headTips.setVisibility(View.VISIBLE);
		}
		// Cached hot words are shown at once. If the cache entry is missing or fails to parse, the
		// exception is printed and no hot words are shown yet.
		try {
			hotWords = MyApplication.getMapper().readValue(
					cache.getAsString("hotSearch"), hotSearchBean[].class);
			showHotWords();
		} catch (Exception e) {
			e.printStackTrace();
		}
		/**
		 * 热词
		 */
		com.android.volley.toolbox.StringRequest hotWordRquest = new com.android.volley.toolbox.StringRequest(
				1, UrlsConfig.URL_PUBLIC("hotSearch.asp"),
				new HotSearchSuccessListener(this), new HotSearchErrorListener(this));
		MyApplication.getRequestQueue().add(hotWordRquest);
	}

	final void showHotWords() {
		// removeAll with the list itself empties it before the array is copied in, so the click
		// listeners' positions index the current words.
		hotWordList.removeAll(hotWordList);
		for(int i=0; i<hotWords.length; i++){
			hotWordList.add(hotWords[i]);
		}
		flowLayout.removeAllViews();
		for (int i = 0; i < hotWords.length; i++) {
			TextView wordView = (TextView) LayoutInflater
					.from(context).inflate(
							R.layout.headview_search_item,
							flowLayout, false);
			wordView.setText(hotWords[i].getKeys());
			// Each listener keeps its position i, which indexes hotWordList in the same order as
			// hotWords.
			wordView.setOnClickListener(new HotWordClickListener(i));
			flowLayout.addView(wordView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 添加到搜索历史
	 */
	public final void saveHistory(String searchName) {
		boolean isNew = true;
		for (int i = 0; i < histories.size(); i++) {
			// A term already in the history is left where it is; nothing is saved or moved.
			if (histories.get(i).getSearchName().equals(searchName)) {
				isNew = false;
				break;
			}
		}
		if (isNew) {
			// At ten or more entries, the entry at index 9 is deleted from the database by name
			// and removed from the list before the new term is added. For example, 10 entries plus
			// a new term still gives 10.
			if (histories.size() >= 10) {
				DataSupport.deleteAll(SearchHistory.class, "searchName = ?",
						histories.get(9).getSearchName());
				histories.remove(9);
			}
			SearchHistory history = new SearchHistory();
			history.setSearchName(searchName);
			history.save();
			histories.add(0, history);
			footView.setVisibility(View.VISIBLE);
			headTips.setVisibility(View.VISIBLE);
			historyAdapter.setHistories(histories);
		}
	}
	
	/**
	 * 更具输入关键字请求搜索结果
	 */
	public final void searchMaterial(final String searchName){
		loading.show();
		SearchKeywordRequest request = new SearchKeywordRequest(this, UrlsConfig.URL_PUBLIC("isMaterial.asp"), new SearchResultSuccessListener(this, searchName), new SearchResultErrorListener(this, searchName), searchName);
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){ 
		case R.id.search_btn_back:
			finish();
			closeActivityAnim();
			break;
		case R.id.search_btn_cancel:
			// When the button reads 取消 it closes the screen; with any other text it saves the
			// input to history and searches for it.
			if(cancelButton.getText().toString().equals("取消")){
				finish();
				closeActivityAnim();
			}else{
				saveHistory(searchInput.getText().toString());
				searchMaterial(searchInput.getText().toString());
			}
			break;
		case R.id.search_btn_delete:
			// Clearing the field also fires the registered SearchTextWatcher.
			searchInput.setText("");
			break;
		}
	}
	
	public final class HotWordClickListener implements View.OnClickListener {
		int position;

		public HotWordClickListener(int position) {
			this.position = position;
		}

		@Override
		public final void onClick(View v) {
			saveHistory(hotWordList.get(position).getKeys());
			searchMaterial(hotWordList.get(position).getKeys());
		}

	}
}
