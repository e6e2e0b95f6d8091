/*
 * On a "succ" reply, builds a SelectBean from the given name and id plus the materialPic inside
 * data. It appends the bean to SelectActivity's materials and records it as selectedId. Any other
 * result shows resultDesc.
 */
package com.selrirex.activity;

import com.selrirex.bean.SelectBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Adds the picked material, with its picture, to the grid.
 */
final class MaterialPicSuccessListener implements Response.Listener {
	final SelectActivity activity;
	final String name;
	final String id;

	MaterialPicSuccessListener(SelectActivity activity, String name, String id) {
		this.activity = activity;
		this.name = name;
		this.id = id;
	}

	@Override
	public final void onResponse(Object response) {
		try {
			JSONObject json = new JSONObject((String) response);
			if (json.getString("result").equals("succ")) {
				SelectBean bean = new SelectBean();
				bean.setName(name);
				bean.setMaterialId(id);
				// New entries start unmarked, so a tap will not remove them until a long press
				// sets isDelete.
				bean.setIsDelete(false);
				bean.setMaterialPic(new JSONObject(json.getString("data")).getString("materialPic"));
				// Appended at the end, after the search cell at position 0.
				activity.materials.add(bean);
				activity.selectedId = id;
				activity.adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(json.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Dismissed on every path, parse errors included.
		activity.loading.dismiss();
	}
}
