/*
 * Shows one product's details, loaded by the id in the "productId" extra, and lets the user share
 * it, add it to the cart or buy it. onCreate builds an empty image banner and three tab pages,
 * then posts a details request whose result reaches HttpSucceed, which fills the price, sales,
 * shipping and review labels and rebuilds the banner. Until that callback runs, productDetails is
 * null. The Review, Image details and Purchase notes radio buttons and the swipe listener both
 * drive the same ViewPager. Cart, buy and specification clicks share one lazily created
 * AddToCartPopup: the first click opens it and a second click while it is open commits. A failed
 * request closes the screen.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.TabFragmentAdapter;
import com.selrirex.bean.ProductDetailsBean;
import com.selrirex.bean.ProductDetailsImgsBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.dialog.AddToCartPopup;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.fragment.ProductImageFragment;
import com.selrirex.fragment.ProductReviewFragment;
import com.selrirex.fragment.PurchaseNotesFragment;
import com.selrirex.mycontrols.ViewPagerImage;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.StickyNavLayout;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetails extends BaseFragmentAactivity implements View.OnClickListener, HttpCallback{

	/**
	 * Comes only from the launching intent and is used as the request parameter, the tab
	 * fragments' argument, the popup's argument and the share link.
	 */
	private String productId;
	
	private ViewPagerImage imageBanner;
	TextView exchangeButton;
	private TextView addShopCarButton,shopCarNumText;
	
	RadioButton reviewButton,imageDetailsButton,purchaseNotesButton;
	
	private TextView oldPriceText,oldTasteValueText;
	
	StickyNavLayout stickyNavLayout;
	
	private ViewPager viewPager;
	private List<Fragment> fragments;
	private int screenWidth;
	
	private AddToCartPopup specificationDialog;//规格弹出框
	
	/**
	 * Stays null until HttpSucceed assigns the parsed response; the share action checks it before
	 * use.
	 */
	ProductDetailsBean productDetails;
	
	int selectedSpecification = 0;//默认选中的规格
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_productdetails);
		context = this;
		productId = getIntent().getStringExtra("productId");
		screenWidth = ScreenUtils.getScreenWidth(this);
		
		stickyNavLayout = (StickyNavLayout) findViewById(R.id.productDetails_stickyNavLayout);
		
		oldPriceText = (TextView) findViewById(R.id.productDetails_tv_oldPrice);
		oldTasteValueText = (TextView) findViewById(R.id.productDetails_tv_oldTasteValue);
		imageBanner = (ViewPagerImage) findViewById(R.id.productDetails_viewPagerImage);
		shopCarNumText = (TextView) findViewById(R.id.productDetails_tv_shopCarNum);
		viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		
		exchangeButton = (TextView) findViewById(R.id.productDetails_btn_exchange);
		addShopCarButton = (TextView) findViewById(R.id.productDetails_btn_addShopCar);
		reviewButton = (RadioButton) findViewById(R.id.productDetails_btn_Review);
		imageDetailsButton = (RadioButton) findViewById(R.id.productDetails_btn_ImageDetails);
		purchaseNotesButton = (RadioButton) findViewById(R.id.productDetails_btn_purchaseNotes);
		
		reviewButton.setOnClickListener(this);
		exchangeButton.setOnClickListener(this);
		addShopCarButton.setOnClickListener(this);
		imageDetailsButton.setOnClickListener(this);
		purchaseNotesButton.setOnClickListener(this);
		findViewById(R.id.layout_back_title_right).setOnClickListener(this);
		findViewById(R.id.layout_back_title_right_2).setOnClickListener(this);
		findViewById(R.id.productDetails_tv_specificationName).setOnClickListener(this);
		findViewById(R.id.productDetails_btn_productList).setOnClickListener(this);
		
		loading = new LoadingDialog(context);
		
		// View.post queues the task on the UI thread, so it runs after onCreate returns rather
		// than during view inflation.
		exchangeButton.post(new ProductDetailsLayoutTask(this));
		
		//图片点击回调
		imageBanner.setOnItemClickListener(new ProductDetailsImageClickListener(this));
		
		// Banner height is 35/64 of the width, rounded up: 1080*35/64 gives 591.
		imageBanner.setImageSize(screenWidth, (int) java.lang.Math.ceil(screenWidth*35/64.0));
		// The banner is built once with no URLs so it exists before the response arrives;
		// HttpSucceed sets the real list and builds it again.
		imageBanner.setImageUrls(new ArrayList<String>());
		imageBanner.buildViews();
		
		fragments = new ArrayList<Fragment>();
		fragments.add(ProductImageFragment.newInstance(productId));
		fragments.add(ProductReviewFragment.newInstance(productId));
		fragments.add(new PurchaseNotesFragment());
		
		viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
		// The pages sit in list order: 0 images, 1 reviews, 2 purchase notes. The screen therefore
		// opens on reviews, and the onClick cases use the same indices.
		viewPager.setCurrentItem(1);
		// A limit of 3 with three pages keeps every fragment alive instead of recreating it when
		// the user switches tabs.
		viewPager.setOffscreenPageLimit(3);
		viewPager.addOnPageChangeListener(new ProductDetailsPageChangeListener(this));
		
		initBackTitle("商品详情");
		loading.show();
		//装载商品详细资料
		MyApplication.getProductApi();
		String productId = this.productId;
		Map<String, String> params = new HashMap<String, String>();
		params.put("productId", productId);
		// Request id 0 and ProductDetailsBean.class tell HttpHelper how to parse the reply; the
		// loading dialog shown above is dismissed in both HttpSucceed and HttpFail.
		HttpHelper.sendPostForObject("getProductDetails.asp",0,this,params,ProductDetailsBean.class);
		
		
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back_title_right:
			// Sharing is skipped until the details have loaded, because the title, image and site
			// name all come from productDetails.
			if(productDetails != null){
				//分享
				String url = "http://wap.shop.example/commodity/?productid=" + productId;
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				oks.setNotification(R.drawable.icon_logo,"味他");
				oks.setTitle(productDetails.getProductName());
				oks.setTitleUrl(url);
				oks.setText("精美商品随心兑，来体验咯~");
				oks.setImageUrl(productDetails.getProductpic());
				oks.setUrl(url);
				oks.setSite(productDetails.getProductName());
				oks.setSiteUrl(url);
				oks.setDialogMode();
				// The callback receives the OnekeyShare instance and URL so it can change the
				// share content for each platform before sending.
				oks.setShareContentCustomizeCallback(new ShareTextCustomizer(this, oks,url));
				
				
				oks.show(this);
			}
			
			break;
		case R.id.layout_back_title_right_2:
			
			// A null user id means nobody is logged in, so the login dialog is shown and the cart
			// screen is not opened.
			if(MyApplication.getLoginBean().getUserID()==null){
				new LoginDialog(context, new ProductDetailsNoopCallback1(ProductDetails.this)).show();
			}else{
				Start_Activity(context, ShopCar.class);
			}
			
			break;
		case R.id.productDetails_tv_specificationName:
			// The popup is created on first use and kept in the field; later clicks from all three
			// entry points reuse this one instance and the specification index it was built with.
			if(specificationDialog == null){
				specificationDialog = new AddToCartPopup(context,productId,productDetails.getProductpic(),selectedSpecification);
				
			}
			// This button only opens the popup; unlike the cart and buy buttons, it never commits
			// while the popup is open.
			if(!specificationDialog.isShowing()){
				specificationDialog.showAtAnchor(exchangeButton);
			}
			
			break;
		case R.id.productDetails_btn_ImageDetails:
			viewPager.setCurrentItem(0);
				
			break;
		case R.id.productDetails_btn_Review:
			viewPager.setCurrentItem(1);
			break;
		case R.id.productDetails_btn_purchaseNotes:
			viewPager.setCurrentItem(2);
			break;
		case R.id.productDetails_btn_productList:
			startActivity(new Intent(context, ProductList.class));
			openActivityAnim();
			break;
		case R.id.productDetails_btn_addShopCar:
			
			if(MyApplication.getLoginBean().getUserID()==null){
				new LoginDialog(context,new ProductDetailsNoopCallback2(ProductDetails.this)).show();
			}else{
				
				//加入购物车
				if(specificationDialog == null){
					specificationDialog = new AddToCartPopup(context,productId,productDetails.getProductpic(),selectedSpecification);
					
				}
				// Two-step flow: the first click opens the popup, and a click while it is showing
				// adds the chosen item and then refreshes the badge from the local cart database.
				if(specificationDialog.isShowing()){
					specificationDialog.addToCart();
					refreshShopCarBadge();
				}else{
					specificationDialog.showAboveAnchor(exchangeButton);
				}
			}
			break;
		case R.id.productDetails_btn_exchange:
			
			if(MyApplication.getLoginBean().getUserID()==null){
				new LoginDialog(context,new ProductDetailsNoopCallback3(ProductDetails.this)).show();
			}else{
				// Buying needs a delivery address: a null or empty address id sends the user to
				// the address screen instead of opening the popup.
				if(MyApplication.getLoginBean().getAddressId()==null || MyApplication.getLoginBean().getAddressId().equals("")){
					Toast_Show(context, "请先创建您的收货地址~");
					Start_Activity(context, TakeProductAddress.class);
				}else{
					
					if(specificationDialog == null){
						specificationDialog = new AddToCartPopup(context,productId,productDetails.getProductpic(),selectedSpecification);
						
					}
					// Same two-step pattern as the cart button, but the commit step is buyNow and
					// the badge is not refreshed.
					if(specificationDialog.isShowing()){
						specificationDialog.buyNow();
					}else{
						specificationDialog.showAboveAnchor(exchangeButton);
					}
				}
			}
			break;

		default:
			break;
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		//刷新购物车数量
		refreshShopCarBadge();
	}
	/**
	 * Reads the product count from the local cart database and hides the badge at 0. INVISIBLE
	 * keeps the badge's space in the layout; any other count is shown as text, for example "3".
	 */
	private void refreshShopCarBadge()
	{
		if(ShopCarDbUtils.getProductSize()==0){
			shopCarNumText.setVisibility(View.INVISIBLE);
		}else{
			shopCarNumText.setVisibility(View.VISIBLE);
			shopCarNumText.setText(""+ShopCarDbUtils.getProductSize());
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			
			// Back first closes an open specification popup; only a second Back finishes the
			// activity with the closing animation.
			if(specificationDialog!=null && specificationDialog.isShowing()){
				specificationDialog.dismiss();
			}else{
				finish();
				closeActivityAnim();
			}
			
			// Returning true consumes the key, so the default Back handling never runs for
			// ACTION_DOWN.
			return true;
		}
	    return super.onKeyDown(keyCode, event);
	}


	@Override
	public <T> void HttpSucceed(int id, String url, T object) {
		productDetails = (ProductDetailsBean) object;
		if(productDetails.getOldPrice() != null && !productDetails.getOldPrice().equals("")){
			oldPriceText.setVisibility(View.VISIBLE);
			oldPriceText.setText("￥"+productDetails.getOldPrice());
			// Paint.setFlags replaces the paint's whole flag set with the strike-through flag
			// alone.
			oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}else{
			oldPriceText.setVisibility(View.GONE);
		}
		if(productDetails.getOldTasteValue() != null && !productDetails.getOldTasteValue().equals("")){
			oldTasteValueText.setVisibility(View.VISIBLE);
			oldTasteValueText.setText(productDetails.getOldTasteValue()+"味值");
			oldTasteValueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}else{
			oldTasteValueText.setVisibility(View.GONE);
		}
		
		TextView nowPriceText = (TextView) findViewById(R.id.productDetails_tv_nowPrice);
		nowPriceText.setText("￥"+productDetails.getNowPrice());
		
		TextView productNameText = (TextView) findViewById(R.id.productDetails_tv_productName);
		productNameText.setText(productDetails.getProductName());
		
		TextView nowTasteValueText = (TextView) findViewById(R.id.productDetails_tv_nowTasteValue);
		nowTasteValueText.setText(productDetails.getNowTasteValue());
		
		TextView allSellNumText = (TextView) findViewById(R.id.productDetails_tv_allSellNum);
		allSellNumText.setText("总销"+productDetails.getAllSellNum()+"笔");
		
		TextView monthSellNumText = (TextView) findViewById(R.id.productDetails_tv_monthSellNum);
		monthSellNumText.setText("月销"+productDetails.getMonthSellNum()+"笔");
		
		TextView specificationNameText = (TextView) findViewById(R.id.productDetails_tv_specificationName);
		specificationNameText.setText("请选择"+productDetails.getSpecificationName());
		
		// Only the value "1" shows the sale label; the label is never hidden again here, so it
		// keeps whatever visibility the layout gives it.
		if(productDetails.getIsSale().equals("1")){
			TextView saleText = (TextView) findViewById(R.id.productDetails_tv_sale);
			saleText.setVisibility(View.VISIBLE);
		}
		
		TextView postageText = (TextView) findViewById(R.id.productDetails_tv_postage);
		// The string "0" means free shipping; any other value is shown as a cost, for example "5"
		// gives "运费  5味值".
		if(productDetails.getExpressage().equals("0")){
			
			postageText.setText("运费  包邮");
			
		}else{
			
			postageText.setText("运费  "+productDetails.getExpressage()+"味值");
			
		}
		// The review tab keeps its layout text when the count is null or "0"; otherwise it
		// becomes, for example, "评价(12)".
		if(productDetails.getReviewNum()!=null && !productDetails.getReviewNum().equals("0")){
			
			reviewButton.setText("评价("+productDetails.getReviewNum()+")");
		}
		
		
		List<String> imageUrls = new ArrayList<String>();
		for (ProductDetailsImgsBean imgsBean : productDetails.getProductImgs()) {
			imageUrls.add(imgsBean.getProductpic());
		}
		
		// The banner shows one image per entry of getProductImgs, in response order, replacing the
		// empty list set in onCreate.
		imageBanner.setImageUrls(imageUrls);
		imageBanner.buildViews();
		
		// The sticky layout is set up again only after every label has its text, so it measures
		// the filled-in header.
		stickyNavLayout.initLayout();
		
		loading.dismiss();
	}

	@Override
	public void HttpFail(int id) {
		// A failed load closes the screen instead of leaving it without data.
		loading.dismiss();
		finish();
		closeActivityAnim();
	}
}
