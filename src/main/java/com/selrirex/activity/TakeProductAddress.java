/*
 * Lists the user's delivery addresses in a pull-to-refresh list and switches between a browse mode
 * and a delete mode, driven by the title's right text. Loading, item clicks and deletion are
 * handed to AddressRefreshListener, AddressItemClickListener and AddressDeleteListener, which
 * share the addresses list whose beans carry isDelect and isDefault flags. When the page is opened
 * with type "3", editing is blocked and leaving returns the default address to the caller with
 * result code 6. Leaving by the title arrow or the back key also saves the default address id when
 * the login bean has none.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.AddressAdapter;
import com.selrirex.bean.ProductAddressBean;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址页
 */
public class TakeProductAddress extends BaseAactivity implements
		View.OnClickListener {
	PullToRefreshLayout refreshLayout;// 下拉上拉刷新视图
	PullableListView listView;// 自定义带加载的ListView
	AddressAdapter adapter;
	TextView editTextView;
	TextView noDataTips;//没数据提示
	TextView bottomButtonText;//底部按钮提示
	/**
	 * Caller-supplied mode; "3" is the choose-an-address mode that onClick and exitPage check for.
	 */
	String type;
	List<ProductAddressBean> addresses;// 地址对象集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takeproductaddress);
		context = this;
		type = getIntent().getStringExtra("type");
		noDataTips = (TextView) findViewById(R.id.refreshtv_nodatatips);
		bottomButtonText=(TextView) findViewById(R.id.takeProductAddress_tv_add);
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		editTextView = (TextView) findViewById(R.id.layout_back_title_right_tv);
		editTextView.setText("编辑");
		editTextView.setOnClickListener(this);
		findViewById(R.id.takeProductAddress_btn_add).setOnClickListener(this);
		findViewById(R.id.layout_back_title_left).setOnClickListener(this);
		loading = new LoadingDialog(context);
		addresses = new ArrayList<ProductAddressBean>();
		listView.setDivider(null);
		listView.setAutoLoad(false);
		refreshLayout.setOnRefreshListener(new AddressRefreshListener(this));
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		noDataTips.setText("没有收货地址怎么买东西呀，添加一个呗~");
	    int width = ScreenUtils.getScreenWidth((Activity) context);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) noDataTips.getLayoutParams();
		// Pushes the empty-list tip down by a quarter of the screen width, so a 1080 px wide
		// screen gives a 270 px top margin.
		lp.topMargin=width/4;
		noDataTips.setLayoutParams(lp);
		((TextView) findViewById(R.id.layout_back_title_center)).setText("我的收货地址");
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.layout_back_title_right_tv:
			if(type!=null&&type.equals("3"))//该类型下不能编辑地址
				return;
			// The right text doubles as the mode flag: "编辑" means browse mode and "完成" means
			// delete mode, and the add button reads it too. The adapter gets mode "0" in delete
			// mode and "1" in browse mode.
			if (editTextView.getText().toString().equals("编辑")) {
				editTextView.setText("完成");
				bottomButtonText.setText("删除("+getDeleteCount()+")");
				bottomButtonText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				if(adapter!=null){
				adapter.setMode("0");
				adapter.notifyDataSetChanged();
				}
			} else {
				editTextView.setText("编辑");
				bottomButtonText.setText("新增收货地址");
				bottomButtonText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_add), null, null, null);
				if(adapter!=null){
				adapter.setMode("1");
				adapter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.layout_back_title_left://结束页面
			exitPage();
			break;
		case R.id.takeProductAddress_btn_add:
			if (editTextView.getText().toString().equals("编辑")) {
				intent = new Intent(context, AddTakeProductAddress.class);
				// Uses request code 0; when the new-address page reports result code 1,
				// onActivityResult triggers a refresh.
				startActivityForResult(intent, 0);
				openActivityAnim();
			} else {
				// In delete mode this button deletes instead of adding, and it asks for
				// confirmation only when at least one address is marked.
				if(getDeleteCount()==0)
					 Toast_Show(context,"请选择需要删除的收货地址~");
				else{
					new HttpRetryDialog2(context,
							context.getResources().getString(R.string.tips_Delete_Titls),
							"确定要删除吗？", "不删", "要删", new AddressDeleteListener(this)).show();
				}
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 1:
			refreshLayout.autoRefresh();
			break;
		}
	}
	/**
	 * 获取删除的地址id集合
	 */
	public final String getDeletedAddressIds() {
		// Joins the ids of beans whose isDelect is "1" with commas and no trailing comma, so
		// marked ids 7 and 9 give "7,9"; with none marked the result is an empty string.
		String ids = "";
		for (ProductAddressBean bean : addresses) {
			if (bean.getIsDelect() != null && bean.getIsDelect().equals("1")) {
				if (ids.equals("")) {
					ids = bean.getAddressId();
					continue;
				}
				ids += "," + bean.getAddressId();
			}
		}
		return ids;
	}

	/**
	 * 结束该页
	 */
	private void exitPage() {
		// Only the first address flagged as default is returned to the caller; if none is flagged,
		// no result is set.
		if (type != null && type.equals("3")) {
			Intent i = new Intent();
			for (ProductAddressBean b : addresses) {
				if (b.getIsDefault() != null && b.getIsDefault().equals("1")) {
					i.putExtra("addressId", b.getAddressId());
					i.putExtra("name", b.getPeopleName());
					i.putExtra("phone", b.getPeoplePhone());
					i.putExtra("address", b.getPeopleAddress());
					setResult(6, i);
					break;
				}
			}
		}
		saveDefaultAddress();
		finish();
		closeActivityAnim();
	}

	public final void saveDefaultAddress() {
		// Runs only when the list is non-empty and the login bean has no address id; each bean
		// flagged as default is saved in turn under "addressId".
		if(addresses!=null&&addresses.size()!=0&&MyApplication.getLoginBean().getAddressId()==null){
		for(ProductAddressBean b:addresses){
			if (b.getIsDefault() != null && b.getIsDefault().equals("1")) {
				new LoginPreferences(context).saveValue("addressId", b.getAddressId());
			}
		}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			exitPage();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
	/**
	 * Counts the beans whose isDelect is "1"; the count appears on the delete button as 删除(n).
	 */
	public final int getDeleteCount(){
		int count=0;
		for (ProductAddressBean bean : addresses) {
			if (bean.getIsDelect() != null && bean.getIsDelect().equals("1")) {
				count++;
			}
		}
		return count;
	}
	/**
	 * Returns true as soon as any address is both the default and marked for deletion.
	 */
	public final boolean hasDefaultMarkedForDelete(){
		boolean b=false;
		for (ProductAddressBean bean : addresses) {
			if (bean.getIsDefault().equals("1")&&bean.getIsDelect() != null && bean.getIsDelect().equals("1")) {
				b=true;
				break;
			}
		}
		return b;
	}
}
