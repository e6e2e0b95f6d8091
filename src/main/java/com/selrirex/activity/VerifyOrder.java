/*
 * Builds an order confirmation screen: it requests cart data as JSON, either for a single product
 * or for the whole local cart, then lists the items with an address header and a message footer.
 * loadShopCar queues a request with its own success and error listeners. The static showShopCar
 * and showDefaultAddress take the activity and fill its list, totals and header. The OK button
 * needs a non-empty addressId, which starts as the login user's and can be replaced by the result
 * of the address picker.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.adapter.VerifyOrderAdapter;
import com.selrirex.bean.ProductAddressBean;
import com.selrirex.bean.ShopCarBean;
import com.selrirex.bean.ShopCarProductListBean;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.TasteValueExchangeDialog;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyOrder extends BaseAactivity implements View.OnClickListener{
	private String type;
	private String specifyId;
	private String productId;
	private String productNum;
	
	ListView listView;
	View footView;
	/**
	 * Must be set before showShopCar runs or OK is pressed, because both dereference it.
	 */
	ShopCarBean shopCar;
	VerifyOrderAdapter adapter;
	private String addressId;
	private EditText messageEdit;

	private View headView;
	
	/** 移除选中或在售标记为"0"的商品，再刷新列表、合计价格和商品数量 */
	static void showShopCar(VerifyOrder order) {
		// Unwanted items are gathered first and removed afterwards, since removing from the list
		// inside the for-each would throw ConcurrentModificationException. An item stays only when
		// both isSelect and isSell differ from "0". For example, three items with one isSell of
		// "0" leave two, and the count line reads 共计2件商品.
		List<ShopCarProductListBean> removeList = new ArrayList<ShopCarProductListBean>();
		for (ShopCarProductListBean bean : order.shopCar.getProductList()) {
			if (!bean.getIsSelect().equals("0") && !bean.getIsSell().equals("0")) {
				continue;
			}
			removeList.add(bean);
		}
		order.shopCar.getProductList().removeAll(removeList);
		// The adapter is created on the first call only; later calls just notify it that the list
		// changed.
		if (order.adapter == null) {
			order.adapter = new VerifyOrderAdapter(order.context,
					order.shopCar.getProductList());
			order.listView.setAdapter(order.adapter);
		} else {
			order.adapter.notifyDataSetChanged();
		}
		((TextView) order.findViewById(R.id.verifyOrder_tv_allPrice))
				.setText(order.shopCar.getAllPrice());
		((TextView) order.findViewById(R.id.verifyOrder_tv_productNum))
				.setText("共计" + order.shopCar.getProductList().size() + "件商品");
		((TextView) order.footView
				.findViewById(R.id.verifyOrder_footView_tv_allPostage))
				.setText("配送方式：顺丰包邮");
	}
	
	/** 显示与登录用户当前地址编号相同的收货地址 */
	static void showDefaultAddress(VerifyOrder order, ProductAddressBean[] beans) {
		// Each address whose id equals the login user's addressId is shown in turn. With
		// duplicates the last match stays visible, and with no match the header is left unchanged.
		for (ProductAddressBean bean : beans) {
			if (bean.getAddressId().equals(
					MyApplication.getLoginBean().getAddressId())) {
				order.showAddress(bean.getPeopleName(), bean.getPeoplePhone(),
						bean.getPeopleAddress());
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_verifyorder);
		getWindow().setBackgroundDrawable(null);
		context=VerifyOrder.this;
		addressId = MyApplication.getLoginBean().getAddressId();
		loading=new LoadingDialog(context);
		listView=(ListView) findViewById(R.id.verifyOrder_listView);
		findViewById(R.id.verifyOrder_btn_ok).setOnClickListener(this);
		initBackTitle("确认订单");
		
		headView = LayoutInflater.from(context).inflate(
				R.layout.headview_verifyorder, null);
		// Header and footer are attached before any adapter is set, which happens later in
		// showShopCar; older ListView versions require this order.
		listView.addHeaderView(headView);
		headView.findViewById(R.id.verifyOrder_headView_address_layout)
				.setOnClickListener(this);
		
		footView = LayoutInflater.from(context).inflate(
				R.layout.footview_verifyorder, null);
		messageEdit = (EditText) footView
				.findViewById(R.id.verifyOrder_footView_et_message);
		listView.addFooterView(footView);
		
		type = getIntent().getStringExtra("type");
		specifyId = getIntent().getStringExtra("specifyId");
		productId = getIntent().getStringExtra("productId");
		productNum = getIntent().getStringExtra("productNum");

		// type "1" means a single product built from productId, specifyId and productNum; any
		// other or missing type sends the whole stored cart.
		if (type != null && type.equals("1")) {
			loadShopCar(ShopCarDbUtils.getOneShopCarJson(productId, specifyId,
					productNum));
		} else {
			loadShopCar(ShopCarDbUtils.getShopCarJson());
		}
	}
	
	private void loadShopCar(String json) {
		loading.show();
		ShopCarRequest request = new ShopCarRequest(VerifyOrder.this,
				UrlsConfig.URL_PUBLIC("getShopCar.asp"),
				new ShopCarSuccessListener(VerifyOrder.this),
				new ShopCarErrorListener(VerifyOrder.this), json);
		MyApplication.getRequestQueue().add(request);
	}
	
	final void showAddress(String contactPerson, String contactPhone,
			String address) {
		TextView tv = (TextView) headView
				.findViewById(R.id.verifyOrder_headView_address_tv_name);
		tv.setText("收货人:" + contactPerson);
		tv = (TextView) headView
				.findViewById(R.id.verifyOrder_headView_address_tv_address);
		tv.setText("地址:" + address);
		tv = (TextView) headView
				.findViewById(R.id.verifyOrder_headView_address_tv_phone);
		tv.setText(contactPhone);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.verifyOrder_btn_ok:
			if (addressId == null || addressId.equals("")) {
				Toast_Show(context, "请选择收货地址~");
				return;
			}
			new TasteValueExchangeDialog(VerifyOrder.this, shopCar
					.getAllPrice(), addressId, type, productId, productNum,
					specifyId, messageEdit.getText().toString()).show();
			break;
		case R.id.verifyOrder_headView_address_layout:
			// 收货地址
			intent = new Intent(VerifyOrder.this, TakeProductAddress.class)
					.putExtra("type", "3");
			startActivityForResult(intent, 0);
			openActivityAnim();
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 6 with data counts as a chosen address. requestCode is not checked, and
		// any other result keeps the current addressId and header.
		if (resultCode == 6 && data != null) {
			addressId = data.getStringExtra("addressId");
			showAddress(data.getStringExtra("name"),
					data.getStringExtra("phone"),
					data.getStringExtra("address"));
		}
	}
	

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
