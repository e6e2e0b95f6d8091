/*
 * Fills the EditMenu form from a fetched recipe. On a "succ" result, the data string is mapped to
 * a RecipeBean, and from it the text fields, cover image, kitchen picks, materials, difficulty
 * indicators and step list are set, each adapter being notified as its list is filled. Any other
 * result shows resultDesc. The loading indicator is dismissed in every case.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.bean.AddMaterialBean;
import com.selrirex.bean.AddMenuBean;
import com.selrirex.bean.RecipeBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import org.json.JSONObject;

/**
 * Fills the editor with the fetched recipe.
 */
final class LoadMenuResponse implements Response.Listener {

    final EditMenu activity;

    LoadMenuResponse(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        JSONObject json;
        try {
            json = new JSONObject(jsonResponse);
            if (json.getString("result").equals("succ")) {
                // The data value is itself a JSON string, which the shared mapper turns into the
                // RecipeBean that the rest of this method reads.
                activity.recipe = MyApplication.getMapper().readValue(json.getString("data"), RecipeBean.class);
                activity.menuNameView.setText(activity.recipe.getMenuName());
                activity.menuStateView.setText(activity.recipe.getMenuState());
                activity.menuTipsView.setText(activity.recipe.getMenuTips());
                ImageLoader.getInstance().displayImage(activity.recipe.getMenuPic(), activity.menuImageView);
                // The existing picture path is kept as draftImagePath, so a save that uploads no
                // new cover still sends the current one.
                activity.draftImagePath = activity.recipe.getMenuPic();
                // An empty cooker id means none was chosen. The fields then stay as they were and
                // the button keeps its default label.
                if (!activity.recipe.getCooker().equals("")) {
                    activity.cooker = activity.recipe.getCooker();
                    activity.cookerBrand = activity.recipe.getCookerBrand();
                    // The button text is "name/brand". For example, a cooker named A from brand B
                    // shows "A/B".
                    activity.cookerButton.setText(activity.recipe.getCookerName() + "/" + activity.recipe.getCookerBrand());
                }
                if (!activity.recipe.getAppliance().equals("")) {
                    activity.appliance = activity.recipe.getAppliance();
                    activity.applianceBrand = activity.recipe.getApplianceBrand();
                    activity.appliancesButton.setText(activity.recipe.getApplianceName() + "/" + activity.recipe.getApplianceBrand());
                }
                // Materials are appended to the existing list without clearing it first. The
                // header list is made visible only when at least one material exists.
                if (activity.recipe.getMenuMaterial().length != 0) {
                    for (int i = 0; i < activity.recipe.getMenuMaterial().length; i++) {
                        AddMaterialBean material = new AddMaterialBean();
                        material.setName(activity.recipe.getMenuMaterial()[i].getMaterialName());
                        material.setNum(activity.recipe.getMenuMaterial()[i].getMaterialWeight());
                        activity.materials.add(material);
                    }
                    activity.headListView.setVisibility(View.VISIBLE);
                    activity.materialAdapter.notifyDataSetChanged();
                }
                // Difficulty is stored as the raw string for later saves. If parseInt fails on
                // non-numeric text, the exception skips the indicators and the steps, and only the
                // final dismiss runs.
                activity.difficulty = activity.recipe.getMenuPeopleNum();
                int difficultyInt = Integer.parseInt(activity.recipe.getMenuPeopleNum());
                // Six indicators are filled from the left: those below the value are green and the
                // rest gray, and index 5 uses its own drawable variant. For example, a value of 3
                // gives 0–2 green, 3–4 gray and index 5 in its gray variant.
                for (int i = 0; i < 6; i++) {
                    if (i < difficultyInt) {
                        if (i != 5) {
                            activity.headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green);
                        } else {
                            activity.headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green_);
                        }
                    } else if (i != 5) {
                        activity.headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray);
                    } else {
                        activity.headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray_);
                    }
                }
                // Each step is rebuilt with its remote image address and no local bitmap, and its
                // animation, delete and adjust flags are all cleared.
                for (int i = 0; i < activity.recipe.getMenuStep().length; i++) {
                    AddMenuBean step = new AddMenuBean();
                    step.setIsanim(false);
                    step.setIsdelete(false);
                    step.setIsadjust(false);
                    step.setState(activity.recipe.getMenuStep()[i].getStepState());
                    step.setImage_address(activity.recipe.getMenuStep()[i].getStepPic());
                    step.setBitmap(null);
                    activity.steps.add(step);
                }
                activity.stepAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
