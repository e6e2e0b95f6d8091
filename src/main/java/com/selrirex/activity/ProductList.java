/*
 * Lists products in pages of ten with pull-to-refresh and load-more, and shows a cart badge. The
 * refresh and load-more listeners work on the shared page field and call loadProducts. HttpSucceed
 * treats page 1 as a fresh list and appends any later page to it. A full page of ten turns
 * auto-load on, and a shorter page turns it off, which ends paging.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.adapter.ProductListAdapter;
import com.selrirex.bean.ProductListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品列表
 * */
public class ProductList extends BaseAactivity implements HttpCallback{

	private TextView shopCarNumText;//购物车图标上角的数量标识
	private ImageView shopCarIcon;
	
	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	private ProductListAdapter adapter;
	
	/**
	 * The one list the adapter is bound to; later pages are added to it in place so
	 * notifyDataSetChanged can show them.
	 */
	List<ProductListBean> products ;
	/**
	 * Page number sent with the next request; 1 means refresh and replaces the list contents.
	 */
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_productlist);
		getWindow().setBackgroundDrawable(null);
		
		context = this;
		
		shopCarNumText = (TextView) findViewById(R.id.productList_tv_shopCarNum);
		shopCarIcon = (ImageView) findViewById(R.id.layout_back_title_right);
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		
		shopCarIcon.setImageResource(R.drawable.icon_shopcar_red);
		shopCarIcon.setOnClickListener( new ProductListCartClickListener(this));
		
		products = new ArrayList<ProductListBean>();
		
		listView.setOnItemClickListener(new ProductListItemClickListener(this));
		refreshLayout.setOnRefreshListener(new ProductListRefreshListener(this));
		listView.setOnLoadListener(new ProductListLoadMoreListener(this));
		
		initBackTitle("商城列表");
	}
	
	/**
	 * Sends the current page with a fixed page size of 10; the reply arrives in HttpSucceed or
	 * HttpFail with request id 0.
	 */
	public final void loadProducts() {
		MyApplication.getProductApi();
		int productPage = page ;
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", productPage+"");
		// The 10 here must match the check in HttpSucceed, which takes a shorter page to mean
		// there is no more data.
		params.put("pageSize", 10+"");
		
		HttpHelper.sendPostForObject("getproductlist.asp",0,this,params,ProductListBean[].class);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		
		//刷新购物车数量
		if(ShopCarDbUtils.getProductSize()==0){
			shopCarNumText.setVisibility(View.INVISIBLE);
		}else{
			shopCarNumText.setVisibility(View.VISIBLE);
			shopCarNumText.setText(""+ShopCarDbUtils.getProductSize());
		}
	}

	@Override
	public <T> void HttpSucceed(int id, String url, T object) {
		ProductListBean[] productList = (ProductListBean[]) object;
		
		// On page 1 the list is cleared and refilled, and a new adapter is set, so the refresh
		// replaces whatever was shown before.
		if(page==1){
			products.removeAll(products);
			for (ProductListBean product : productList) {
				products.add(product);
			}
			
			adapter = new ProductListAdapter(context, products);
			listView.setAdapter(adapter);
			
			refreshLayout.refreshFinish(0);
			
		}else{
			// Later pages are appended to the same list object the adapter holds, so only a change
			// notification is needed.
			for (ProductListBean product : productList) {
				products.add(product);
			}
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		
		// A page of exactly 10 or more may have a next page, so auto-load stays on; for example, 7
		// results turns it off.
		if(productList.length>= 10){
			listView.setAutoLoad(true);
		}else{
			listView.setAutoLoad(false);
		}
	}

	@Override
	public void HttpFail(int id) {

		// Page 1 has a refresh spinner to stop here; a failed later page calls
		// finishLoading.
		if(page == 1){
			refreshLayout.refreshFinish(0);
		}else{
			// On a failed later page, page is stepped back by one before the load spinner is
			// stopped.
			page--;
			listView.finishLoading();
		}
	}

}
