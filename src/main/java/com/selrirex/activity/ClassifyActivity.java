/*
 * Switches between two category tabs, theme and material, each a fragment placed in
 * classify_layout. onCreate first looks both fragments up by tag, so fragments the FragmentManager
 * kept across recreation are reused instead of being added again. It then shows the theme tab.
 * Each radio button click calls showFragment with its index, which hides both fragments and shows
 * or lazily adds the chosen one in a single transaction.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.selrirex.fragment.ClassifyMaterialFragment;
import com.selrirex.fragment.ClassifyThemeFragment;
import com.yufan.selrirex.R;

public class ClassifyActivity extends BaseFragmentAactivity implements View.OnClickListener {

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private ClassifyThemeFragment themeFragment;
	private ClassifyMaterialFragment materialFragment;
	private RadioButton themeButton;
	private RadioButton materialButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_classify);

	    getWindow().setBackgroundDrawable(null);
		context=this;

		themeButton = (RadioButton) findViewById(R.id.classify_btn_theme);
		materialButton = (RadioButton) findViewById(R.id.classify_btn_material);
		
		fragmentManager=getSupportFragmentManager();
		themeFragment = (ClassifyThemeFragment) fragmentManager.findFragmentByTag("classifyTheme");
		materialFragment = (ClassifyMaterialFragment) fragmentManager.findFragmentByTag("classifyMaterial");
		showFragment(0);

		themeButton.setOnClickListener(this);
		materialButton.setOnClickListener(this);

		initBackTitle("分类");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.classify_btn_theme:
			themeButton.setChecked(true);
			showFragment(0);
			break;
		case R.id.classify_btn_material:
			materialButton.setChecked(true);
			showFragment(1);
			break;
		default:
			break;
		}
	}

	private void showFragment(int index) {
		// Each call starts a fresh transaction; the field only holds it until the commit below.
		fragmentTransaction=fragmentManager.beginTransaction();
		// hide all existing fragments first
		if(themeFragment!=null){
			fragmentTransaction.hide(themeFragment);
		}
		if(materialFragment!=null){
			fragmentTransaction.hide(materialFragment);
		}
		switch (index) {
			case 0:
				// The first visit creates the fragment and adds it under the tag that onCreate
				// searches for. Afterwards it is only shown, so it keeps its state.
				if(themeFragment==null){
					themeFragment = new ClassifyThemeFragment();
					fragmentTransaction.add(R.id.classify_layout, themeFragment,"classifyTheme");
				}else{
					fragmentTransaction.show(themeFragment);
				}
				break;
			case 1:
				if(materialFragment==null){
					materialFragment = new ClassifyMaterialFragment();
					fragmentTransaction.add(R.id.classify_layout, materialFragment,"classifyMaterial");
				}else{
					fragmentTransaction.show(materialFragment);
				}
				break;
			default:
				break;
		}
		// An index other than 0 or 1 commits a transaction that only hides, which leaves the area
		// empty.
		fragmentTransaction.commit();
	}





}
