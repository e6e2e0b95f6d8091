/*
 * Shopping cart with two modes keyed by the right title text. While it reads "编辑" the screen is in
 * checkout mode: selections live in ShopCarDbUtils and the button shows "结算(n)". While it reads
 * "完成" it is in delete mode: each item's isDelect flag ("1" = marked) drives "删除(n)". Both modes
 * refresh by posting the stored cart JSON through loadShopCar, and HttpSucceed stores the returned
 * ShopCarBean, fills the totals and feeds a single adapter. deleteSelected is static and takes the
 * activity, so listener classes can run it.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.adapter.ShopCarAdapter;
import com.selrirex.bean.ShopCarBean;
import com.selrirex.bean.ShopCarProductListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.HttpHelper;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 *
 */
public class ShopCar extends BaseAactivity implements View.OnClickListener,HttpCallback{

	CheckBox allSelectCheckBox;
	Button checkoutButton;
	ListView listView;
	TextView editLabel;
	TextView emptyText;//无数据提示
	
	/**
	 * Null until the first getShopCar.asp response. The edit and checkout taps return early while
	 * it is null, and delete mode can only be entered past that check.
	 */
	ShopCarBean shopCar;
	
	private ShopCarAdapter adapter;
	
	//删除选中的商品，全选时清空购物车
	static void deleteSelected(ShopCar car){
		if(car.allSelectCheckBox.isChecked()){
			ShopCarDbUtils.delectAllProduct();
			car.emptyText.setVisibility(View.VISIBLE);
			car.listView.setAdapter(null);
			car.allSelectCheckBox.setChecked(false);
			car.checkoutButton.setText("删除(0)");
		}else{
			if(car.countSelectedForDelete()>0){
				List<ShopCarProductListBean> removed=new ArrayList<ShopCarProductListBean>();
				for(ShopCarProductListBean item:car.shopCar.getProductList()){
					if(item.getIsDelect()!=null && item.getIsDelect().equals("1")){
						ShopCarDbUtils.delectProduct(item.getProductId(), item.getSpecifyId());
						removed.add(item);
					}
				}
				car.shopCar.getProductList().removeAll(removed);
			}
			car.refresh();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar);
		context=this;

		loading=new LoadingDialog(context);
		
		checkoutButton=(Button)findViewById(R.id.shopCar_btn_sell);
		allSelectCheckBox=(CheckBox)findViewById(R.id.shopCar_btn_allSelect);
		emptyText=(TextView)findViewById(R.id.layout_list_nodata_tv);
		listView=(ListView)findViewById(R.id.shopCar_listView);
		editLabel=(TextView)findViewById(R.id.layout_back_title_right_tv);
		
		editLabel.setText("编辑");
		
		checkoutButton.setOnClickListener(this);
		editLabel.setOnClickListener(this);
		allSelectCheckBox.setOnClickListener(this);
		emptyText.setText("用味值兑换超值商品~喜欢的就加入购物车吧~");
		//ListView项点击事件
		listView.setOnItemClickListener(new ShopCarItemClickListener(this));
		
		initBackTitle("购物车");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back_title_right_tv:
			//编辑
			if(ShopCarDbUtils.getProductSize()==0 || shopCar==null){
				//无商品
				return;
			}
			
			if(editLabel.getText().toString().equals("编辑")){
				editLabel.setText("完成");
				refresh();
				//隐藏兑换值
				findViewById(R.id.shopCar_layout_allTasteValue).setVisibility(View.INVISIBLE);
				//判断所有商品是否都被选中
				if(isAllSelected()){
					allSelectCheckBox.setChecked(true);
				}else{
					allSelectCheckBox.setChecked(false);
				}
			}else{
				//完成
				editLabel.setText("编辑");
				checkoutButton.setText("结算("+ShopCarDbUtils.getProductSelectSize()+")");
				if(adapter!=null){
					// Mode "1" is the checkout rendering, and the cart is reloaded from the server
					// with the stored JSON.
					adapter.setMode("1");
					loadShopCar(ShopCarDbUtils.getShopCarJson());
				}
				
				//显示兑换值
				findViewById(R.id.shopCar_layout_allTasteValue).setVisibility(View.VISIBLE);
			}
			
			break;
		case R.id.shopCar_btn_allSelect:
			if(ShopCarDbUtils.getProductSize()==0){
				//无商品
				return;
			}
			if(editLabel.getText().toString().equals("编辑")){
				//结算模式下全选

				ShopCarDbUtils.setAllSelect(allSelectCheckBox.isChecked());
				loadShopCar(ShopCarDbUtils.getShopCarJson());
				
			}else{
				//删除模式下全选
				setAllItemsSelected(allSelectCheckBox.isChecked());
				if(adapter!=null){
					adapter.setProducts(shopCar.getProductList());
				}
				
				checkoutButton.setText("删除("+countSelectedForDelete()+")");
			}
			break;
		case R.id.shopCar_btn_sell:
			if(ShopCarDbUtils.getProductSize()==0 || shopCar==null){
				//无商品
				return;
			}
			if(editLabel.getText().toString().equals("编辑")){
				//结算

				
				if(ShopCarDbUtils.getProductSelectSize()>0){

					// Checkout needs at least one stored selection, no item with isSell missing or
					// "0", and a non-empty address id on the login bean. Without an address, the
					// user is sent to the address screen instead.
					if(hasInvalidItems()){
						Toast_Show(context, "请先移除购物车中失效的商品~");
					}else{
						if(MyApplication.getLoginBean().getAddressId()!=null && !MyApplication.getLoginBean().getAddressId().equals("")){
							//去验证订单
							Intent shopIntent=new Intent(context,VerifyOrder.class);
							shopIntent.putExtra("type", "0");
							startActivity(shopIntent);
							openActivityAnim();
						}else{
							Toast_Show(context, "请先创建您的收货地址~");
							Start_Activity(context, TakeProductAddress.class);
							openActivityAnim();
						}
					}
				}else{
					Toast_Show(context, "没有选择商品~");
				}
			}else{
				//删除
				if(hasSelectedItems()){
					// With no marked item the tap does nothing. Confirmation goes through
					// ShopCarRefreshListener.
					new HttpRetryDialog2(context, context.getResources().getString(R.string.tips_Delete_Titls), "确定要删除吗？", "不删", "要删",
							new ShopCarRefreshListener(this)).show();
				}
			}
			break;
		}
	}

	//加载购物车数据
	public final void loadShopCar(String value){
		// Only checkout mode syncs the checkbox and count from storage here. In delete mode those
		// reflect in-memory flags and are left alone.
		if(editLabel.getText().toString().equals("编辑")){
			if(ShopCarDbUtils.isAllSelect()){
				allSelectCheckBox.setChecked(true);
			}else{
				allSelectCheckBox.setChecked(false);
			}
			checkoutButton.setText("结算("+ShopCarDbUtils.getProductSelectSize()+")");
		}
		
		loading.show();
		MyApplication.getProductApi();
		Map<String,String> param=new HashMap<String, String>();
		param.put("productList", value);

		// Posted as request type 0. The parsed ShopCarBean comes back in HttpSucceed, and HttpFail
		// only dismisses the dialog.
		HttpHelper.sendPostForObject("getShopCar.asp", 0, this, param,ShopCarBean.class);
	}
	
	final int countSelectedForDelete() {
		int count=0;
		for(ShopCarProductListBean item:shopCar.getProductList()){
			if(item.getIsDelect()!=null && item.getIsDelect().equals("1")) count++;
		}
		return count;
	}
	
	/**
	 * An empty product list gives true. A null flag counts as unmarked, just as "0" does.
	 */
	final boolean isAllSelected(){
		boolean isAllSelected=true;
		for(ShopCarProductListBean item:shopCar.getProductList()){
			if(item.getIsDelect()==null || item.getIsDelect().equals("0")){
				isAllSelected=false;
				break;
			}
		}
		return isAllSelected;
	}
	
	private void setAllItemsSelected(boolean value) {
		for(ShopCarProductListBean item:shopCar.getProductList()){
			if(value) item.setIsDelect("1");
			else item.setIsDelect("0");
		}
	}
	
	private boolean hasSelectedItems() {
		boolean hasSelected=false;
		for(ShopCarProductListBean item:shopCar.getProductList()){
			if(item.getIsDelect()!=null && item.getIsDelect().equals("1")){
				hasSelected=true;
				break;
			}
		}
		return hasSelected;
	}
	
	/**
	 * Used in delete mode: it resets the adapter to mode "0" with the current list. It then
	 * re-fetches the cart while storage still has products, or shows the empty text and detaches
	 * the adapter when storage is empty.
	 */
	final void refresh() {
		if(isAllSelected()){
			allSelectCheckBox.setChecked(true);
		}else{
			allSelectCheckBox.setChecked(false);
		}
		checkoutButton.setText("删除("+countSelectedForDelete()+")");
		if(adapter!=null){
			adapter.setMode("0");
			adapter.setProducts(shopCar.getProductList());
		}
		
		if(ShopCarDbUtils.getProductSize()!=0){
			emptyText.setVisibility(View.INVISIBLE);
			loadShopCar(ShopCarDbUtils.getShopCarJson());
		}else{
			emptyText.setVisibility(View.VISIBLE);
			listView.setAdapter(null);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Every return to the screen reloads from storage. With an empty store the button reads
		// "结算(0)".
		if(ShopCarDbUtils.getProductSize()!=0){
			emptyText.setVisibility(View.INVISIBLE);
			loadShopCar(ShopCarDbUtils.getShopCarJson());
		}else{
			checkoutButton.setText("结算(0)");
			emptyText.setVisibility(View.VISIBLE);
			listView.setAdapter(null);
		}
	}
	
	private boolean hasInvalidItems() {
		boolean hasInvalidItem=false;
		for(ShopCarProductListBean item:shopCar.getProductList()){
			if(item.getIsSell()==null || item.getIsSell().equals("0")){
				hasInvalidItem=true;
				break;
			}
		}
		return hasInvalidItem;
	}

	@Override
	public <T> void HttpSucceed(int type, String url, T object) {
		shopCar=(ShopCarBean)object;
		
		((TextView)findViewById(R.id.shopCar_tv_allTasteValue)).setText(shopCar.getAllPrice());
		
		// allPostage must parse as an integer: "0" or "-1" shows the free-shipping text and "8" is
		// shown as is. A null value goes to setText unchanged, and a string like "8.5" would throw
		// NumberFormatException.
		if(shopCar.getAllPostage()!=null && Integer.parseInt(shopCar.getAllPostage())<=0){
			((TextView)findViewById(R.id.shopCar_tv_allPostage)).setText("免运费");
		}else{
			((TextView)findViewById(R.id.shopCar_tv_allPostage)).setText(shopCar.getAllPostage());
		}
		
		// The adapter is created once in mode "1"; later responses swap its product list and reattach it if the list was cleared.
		if(adapter==null){
			adapter=new ShopCarAdapter(context, "1", shopCar.getProductList(), new ShopCarEditListener(this));
			listView.setAdapter(adapter);
		}else{
			adapter.setProducts(shopCar.getProductList());
			if(listView.getAdapter()==null){
				listView.setAdapter(adapter);
			}
		}
		
		loading.dismiss();
	}

	@Override
	public void HttpFail(int type) {
		loading.dismiss();
	}
}
