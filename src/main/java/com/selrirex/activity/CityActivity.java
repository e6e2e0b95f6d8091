/*
 * Shows a searchable, sorted list of city names with a live-location entry. onCreate fills
 * cityList with a location placeholder, six fixed popular cities and every name from DBArea, then
 * sorts it and hands it to CityListAdapter. Side bar touches, item clicks and the search box go to
 * listener classes that are given this activity. filterData narrows the list as the user types,
 * and LocationReceiver replaces the placeholder once a location arrives.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selrirex.adapter.CityListAdapter;
import com.selrirex.bean.DBArea;
import com.selrirex.bean.SortModelBean;
import com.selrirex.cityutils.CharacterParser;
import com.selrirex.cityutils.ClearEditText;
import com.selrirex.cityutils.SideBar;
import com.selrirex.cityutils.SortModelComparator;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends BaseAactivity {

	ListView cityListView;
	CityListAdapter cityAdapter;
	private SideBar sideBar;
	private TextView dialogText;
	private ClearEditText filterEdit;
	CharacterParser characterParser;
	/**
	 * After onCreate this is the same list object as cityList, so sorting or editing one changes
	 * the other.
	 */
	List<SortModelBean> sortedCities;
	SortModelComparator pinyinComparator;

	private List<SortModelBean> cityList = new ArrayList<SortModelBean>();


	LocationClient locationClient = null;

	// filters the city list by name or pinyin prefix and refreshes the adapter
	static void filterData(CityActivity activity, String filterStr) {
		// Empty input shows the whole list. Otherwise a city stays if its name contains the text
		// or its getSelling string starts with it; for example, the text "bei" keeps a name whose
		// getSelling result begins with "bei". Both checks are case-sensitive.
		List<SortModelBean> filterList = new ArrayList<SortModelBean>();
		if (TextUtils.isEmpty(filterStr)) {
			filterList = activity.sortedCities;
		} else {
			filterList.clear();
			for (SortModelBean bean : activity.sortedCities) {
				String name = bean.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| activity.characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterList.add(bean);
				}
			}
		}
		// With empty input this sorts sortedCities itself in place, not a copy.
		Collections.sort(filterList, activity.pinyinComparator);
		activity.cityAdapter.updateList(filterList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);

	    getWindow().setBackgroundDrawable(null);
		context = this;
		sideBar = (SideBar) findViewById(R.id.city_sidrbar);
		dialogText = (TextView) findViewById(R.id.city_dialog);
		cityListView = (ListView) findViewById(R.id.city_country_lvcountry);
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new SortModelComparator();
		//init side bar
		sideBar.setTextView(dialogText);
		//set side bar listener
		sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));
		//set item click listener
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		//load city names
		DBArea dbArea = new DBArea(this);
		List<String> cityName = dbArea.getArea2Names();
		String[] sss = cityName.toArray(new String[0]);
		// load default
		SortModelBean bd = new SortModelBean();
		// Placeholder entry; LocationReceiver later replaces the entry at index 0 of cityList.
		bd.setName("定位中...");
		bd.setSortLetters("定位");
		cityList.add(bd);
		String[] cities = {"北京市","上海市","广州市","深圳市","成都市","杭州市"};

		for (int i = 0; i < 6; i++) {
			SortModelBean mb = new SortModelBean();
			mb.setName(cities[i]);
			mb.setSortLetters("热门");
			cityList.add(mb);
		}
		// filter city
		for(int i=0;i<sss.length;i++){
			SortModelBean mb = new SortModelBean();
			mb.setName(sss[i]);
			String pinyin = characterParser.getSelling(sss[i]);
			// The section letter is the upper-cased first character of the name's getSelling
			// string, so that string must be non-empty. A name whose first character is not A–Z
			// keeps whatever sort letter SortModelBean starts with.
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if(sortString.matches("[A-Z]")){
				mb.setSortLetters(sortString.toUpperCase());
			}
			cityList.add(mb);
		}

		sortedCities = cityList;
		Collections.sort(sortedCities, pinyinComparator);
		cityAdapter=new CityListAdapter(this, sortedCities);
		cityListView.setAdapter(cityAdapter);

		// set edit text and listener
		filterEdit = (ClearEditText) findViewById(R.id.city_filter_edit);
		filterEdit.addTextChangedListener(new CitySearchTextWatcher(this));

		initBackTitle("选择城市");

		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new LocationReceiver());
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
		option.setCoorType("gcj02");//设置返回的定位结果坐标系
		int span=5000;
		// Requests repeat every 5000 ms until the receiver calls stop after the first non-null
		// result.
		option.setScanSpan(span);//设置发起定位请求的间隔
		option.setIsNeedAddress(true);//需要地址信息
		locationClient.setLocOption(option);
		//发起定位请求
		locationClient.start();
	
	}
	private final class LocationReceiver implements BDLocationListener {

		@Override
		public final void onReceiveLocation(BDLocation location) {
			if(location!=null) {
				SortModelBean bc = new SortModelBean();
				// A result without an address string counts as a failure and shows a retry message
				// in place of the city.
				if(location.getAddrStr()==null) {
					bc.setName("定位失败，请重试..");
				} else {
				
				bc.setName(location.getCity());}
				bc.setSortLetters("定位");
				// Writing into cityList also changes sortedCities, so later filtering sees the
				// located city.
				cityList.set(0, bc);
				cityAdapter.updateList(cityList);
				locationClient.stop();
			}
		}
	}
}
