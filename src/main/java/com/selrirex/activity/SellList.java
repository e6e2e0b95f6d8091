/*
 * Shows a list screen of ListTitle entries behind a loading dialog and starts LoadSellListThread
 * with this activity. Item click, long-click and a top-right remove button are handled through
 * listener classes that receive the activity. The titles list, adapter and handler are
 * package-visible so those helpers can share them.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrirex.adapter.SellListTitleAdapter;
import com.selrirex.db.ListTitle;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜篮子
 *
 */
public class SellList extends BaseAactivity implements View.OnClickListener{
	
	private ImageView removeButton;
	
	ListView listView;
	SellListTitleAdapter adapter;
	List<ListTitle> titles;
	
	/**
	 * Created with this activity. onPause clears every pending message and callback on it (a null
	 * token matches all), so nothing queued runs while the screen is paused.
	 */
	Handler handler=new SellListHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selllist);
		context=this;
		
		removeButton=(ImageView)findViewById(R.id.layout_back_title_right);
		listView=(ListView)findViewById(R.id.selllist_listview);
		
		removeButton.setImageResource(R.drawable.icon_remove);
		removeButton.setOnClickListener(this);
		
		// titles starts as an empty list, not null, so the remove tap can test its size before
		// anything is loaded.
		titles=new ArrayList<ListTitle>();
		
		loading=new LoadingDialog(context);
		loading.show();
		
		new LoadSellListThread(this).start();
		
		listView.setOnItemClickListener(new SellListItemClickListener(this));
		listView.setOnItemLongClickListener(new SellListItemLongClickListener(this));
		
		initBackTitle("菜篮子");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back_title_right:
			// An empty basket only shows a toast. Otherwise clearing needs confirmation, which
			// SellListClearListener handles.
			if(titles.size()!=0){
				new HttpRetryDialog2(context, "清空提示", "菜买完啦？", "还没呢", "买完了", new SellListClearListener(this)).show();
			}else{
				Toast_Show(context, "菜篮子里面已经什么都没有了~");
			}
			break;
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
		handler.removeCallbacksAndMessages(null);
	}
}
