/*
 * Fetches one recipe's details by the menuId passed in the intent and shows each step's picture in
 * a swipeable, zoomable pager, opening at the intent's "position". A successful response is stored
 * as raw JSON in the cache under that menuId. If the request fails, the cached JSON for the same
 * id is parsed instead, and if that also fails the screen closes. The loading dialog is shown in
 * onCreate and dismissed in either callback.
 */
package com.selrirex.activity;

import android.os.Bundle;

import com.selrirex.net.HttpHelper;
import com.selrirex.bean.RecipeBean;
import com.selrirex.bean.menuStep;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.ACache;
import com.selrirex.utils.FileUtils;
import com.selrirex.viewpager.ViewPagerScalePhoto;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LookBigImage extends BaseAactivity implements HttpCallback {

	private int startPosition = 0; // 起始位置
	private ViewPagerScalePhoto photoView;
	private String defaultImageUrl = "http://www.recipes.example/userimg/100000/lab/2015318160959lab0.jpg";
	private RecipeBean recipe;
	private ArrayList<String> imageUrls;
	private ACache cache;
	private String menuId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lookbigimage);
		startPosition = getIntent().getIntExtra("position", 0);
		menuId = getIntent().getStringExtra("menuId");
		try {
			// Both callbacks read or write this cache under menuId, so it has to be set before the
			// request is sent.
			cache = ACache.get(FileUtils.getYufanFile("menu"));
		} catch (Exception e) {
			//获取缓存目录失败时，改用APP本地存储：
			cache= ACache.get(LookBigImage.this, "MenuJson");
		}
		loading= new LoadingDialog(LookBigImage.this);
		loading.show();
		MyApplication.getMenuApi();
		Map<String, String> requestParams = new HashMap<>();
		requestParams.put("menuId", menuId);
		// The request code 0 comes back as Method in the callbacks, which ignore it.
		HttpHelper.sendPostForObject("getMenuDetails.asp", 0, this, requestParams, RecipeBean.class);
	}

	@Override
	public <T> void HttpSucceed(int Method, String Data, T model) {
		// Removing and then putting replaces any older JSON for this recipe with the fresh
		// response.
		cache.remove(menuId);
		cache.put(menuId, Data);
		recipe = (RecipeBean) model;
		showImages();
		loading.dismiss();
	}

	/**
	 * 显示图片
	 */
	private void showImages() {
		// There is one URL per step, in step order, so startPosition indexes the steps array.
		menuStep steps[] = recipe.getMenuStep();
		imageUrls = new ArrayList<String>();
		for (int i = 0; i < steps.length; i++) {
			imageUrls.add(steps[i].getStepPic());
		}
		photoView = (ViewPagerScalePhoto) findViewById(R.id.lookBigImage_photoView);
		photoView.setImageUrls(imageUrls);
		photoView.showPhotoAt(startPosition);
	}

	@Override
	public void HttpFail(int Method) {
		try {
			// If there is no cached entry, or reading or parsing it throws, the catch below closes
			// the screen.
			String s = cache.getAsString(menuId);
			recipe = MyApplication.getMapper().readValue(s,
					RecipeBean.class);
			showImages();
		} catch (Exception e) {
			// The loading dialog is still dismissed after this branch, because the dismiss call
			// sits below the try block.
			finish();
			closeActivityAnim();
		}
		loading.dismiss();
	}

}
