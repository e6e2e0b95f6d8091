/*
 * Shows a popup where the user picks a product's options and a quantity, then either saves the
 * item to the local cart database or opens the order confirmation screen. The constructor builds
 * the views and starts the specification request. HttpSucceed fills the option list on request
 * code 0 and replaces its contents on code 1. When an option changes, SpecificationChangeListener
 * calls reloadProduct with the ids from buildSpecIds, and fresh stock and options come back
 * through HttpSucceed. The count is held both in quantityText and in quantity, and readQuantity
 * copies the text into the field.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.selrirex.adapter.SpecificationAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.activity.VerifyOrder;
import com.selrirex.bean.SpecificationBean;
import com.selrirex.bean.SpecificationChildBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.imageview.RectangleImageView;
import com.selrirex.net.ProductApi;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.SystemBarTintManager;
import com.selrirex.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class AddToCartPopup extends PopupWindow implements View.OnClickListener, HttpCallback {
	private Context context;
	private String productId;
	private View popupView;
	private LoadingDialog loadingDialog;
	private RectangleImageView productImage;
	/**
	 * Backing list shared with SpecificationAdapter; it is refilled in place rather than replaced,
	 * so the adapter keeps seeing the same object.
	 */
	private List<SpecificationBean> specifications;
	private SpecificationAdapter specAdapter;
	/**
	 * Package-private so ListHeightAdjuster can measure and cap it.
	 */
	ListView specListView;
	private TextView tasteValueText;
	private TextView inventoryText;
	private TextView specText;
	private View footerView;
	/**
	 * Package-private so QuantityChangeListener can write the edited count; buyNow and addToCart
	 * send this text, not the quantity field.
	 */
	TextView quantityText;
	/**
	 * Usable height after subtracting the status bar and offset; used to place the popup above an
	 * anchor and to cap the list.
	 */
	int popupHeight;
	private int quantity = 1;
	/**
	 * Upper bound for the count; stays 1 until a response supplies productnum.
	 */
	private int stock = 1;

	/**
	 * The request and the image load start here, before any show call; the loading dialog stays up
	 * until HttpSucceed or HttpFail closes it.
	 */
	public AddToCartPopup(Context context, String productId, String imageUrl, int offset) {
		super(context);
		this.context = context;
		this.productId = productId;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.popupView = inflater.inflate(R.layout.popup_addshopcar, null);
		this.setContentView(this.popupView);
		// The context must be an Activity. The height is the screen height minus offset and minus
		// the status bar height.
		int width = ScreenUtils.getScreenWidth((Activity) context);
		this.popupHeight = ScreenUtils.getScreenHeight((Activity) context);
		SystemBarTintManager manager = new SystemBarTintManager((Activity) context);
		this.popupHeight = this.popupHeight - offset - manager.getConfig().getStatusBarHeight();
		this.setWidth(width);
		this.setHeight(this.popupHeight);
		// The popup is neither focusable nor closed by outside touches, so only the exit button or
		// the background layout closes it, through onClick.
		this.setFocusable(false);
		this.setOutsideTouchable(false);
		this.update();
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setInputMethodMode(INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		this.setAnimationStyle(R.style.popupAnimation);
		this.loadingDialog = new LoadingDialog(context);
		this.productImage = (RectangleImageView) this.popupView.findViewById(R.id.addshopCar_pop_pic);
		this.specListView = (ListView) this.popupView.findViewById(R.id.addshopCar_pop_listView);
		this.tasteValueText = (TextView) this.popupView.findViewById(R.id.addshopCar_pop_tv_tasteValue);
		this.inventoryText = (TextView) this.popupView.findViewById(R.id.addshopCar_pop_tv_inventoryNum);
		this.specText = (TextView) this.popupView.findViewById(R.id.addshopCar_pop_tv_specificationText);
		this.popupView.findViewById(R.id.addshopCar_pop_exit).setOnClickListener(this);
		this.popupView.findViewById(R.id.addshopCar_pop_bgLayout).setOnClickListener(this);
		this.footerView = LayoutInflater.from(context).inflate(R.layout.footview_specification, null);
		this.quantityText = (TextView) footerView.findViewById(R.id.addshopCar_pop_et_num);
		quantityText.setOnClickListener(this);
		footerView.findViewById(R.id.addshopCar_pop_btn_min).setOnClickListener(this);
		footerView.findViewById(R.id.addshopCar_pop_btn_max).setOnClickListener(this);
		// The footer holding the count controls is added before populateSpecs sets the adapter,
		// because older ListView versions reject a footer added after an adapter.
		this.specListView.addFooterView(footerView);
		this.specifications = new ArrayList<SpecificationBean>();
		this.loadingDialog.show();
		MyApplication.getProductApi();
		ProductApi.getProductSpecification(this.productId, this);
		ImageLoader.getInstance().displayImage(imageUrl, this.productImage);
	}

	public final void showAboveAnchor(View v) {
		if (!this.isShowing()) {
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			// Gravity 0, with y at the anchor's top minus popupHeight, puts the popup's bottom
			// edge on the anchor's top: an anchor at y 1700 with height 1500 gives y 200. A second
			// call while showing does nothing.
			this.showAtLocation(v, 0, location[0], location[1] - this.popupHeight);
		}
	}

	/**
	 * Same placement as showAboveAnchor, but without the isShowing check.
	 */
	public final void showAtAnchor(View v) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		this.showAtLocation(v, 0, location[0], location[1] - this.popupHeight);
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.addshopCar_pop_exit:
			this.dismiss();
			break;
		case R.id.addshopCar_pop_bgLayout:
			this.dismiss();
			break;
		case R.id.addshopCar_pop_et_num:
			// The edit dialog is bounded by the current count and stock; its result only updates
			// quantityText, and quantity catches up on the next readQuantity.
			new ShopNumEditDialog(this.context, this.quantity, this.stock, new QuantityChangeListener(this)).show();
			break;
		case R.id.addshopCar_pop_btn_max:
			// With stock 3, text "3" refuses the increment with a toast, while text "2" becomes 3.
			if (this.readQuantity() == this.stock) {
				ToastUtil.showToast("购买数目不能大于库存数目~");
			} else {
				// re-read the typed quantity before changing it
				this.readQuantity();
				++this.quantity;
				this.quantityText.setText(this.quantity + "");
			}
			break;
		case R.id.addshopCar_pop_btn_min:
			// The count cannot go below 1 through this button; text "1" gives a toast instead.
			if (this.readQuantity() == 1) {
				ToastUtil.showToast("购买数目不能小于1~");
			} else {
				this.readQuantity();
				--this.quantity;
				this.quantityText.setText(this.quantity + "");
			}
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for empty or non-numeric text.
	 */
	private int readQuantity() {
		this.quantity = Integer.parseInt(this.quantityText.getText().toString());
		return this.quantity;
	}

	/**
	 * Used for the first load: appends the received groups, builds the adapter with
	 * SpecificationChangeListener for option changes, and shows the stock and taste text.
	 */
	private void populateSpecs(SpecificationBean[] specs, String tasteValue) {
		this.tasteValueText.setText(tasteValue);
		this.inventoryText.setText("库存" + this.stock + "件");

		for (SpecificationBean spec : specs) {
			this.specifications.add(spec);
		}

		this.specAdapter = new SpecificationAdapter(this.context, this.specifications, new SpecificationChangeListener(this));
		this.specListView.setAdapter(this.specAdapter);
		// Posted so ListHeightAdjuster runs after layout, when the list's height has been
		// measured.
		this.specListView.post(new ListHeightAdjuster(this));
	}

	/**
	 * Used after an option change: stock may have changed, so the count resets to 1 and the groups
	 * are swapped in place.
	 */
	private void refreshSpecs(SpecificationBean[] specs, String tasteValue) {
		this.tasteValueText.setText(tasteValue);
		this.inventoryText.setText("库存" + this.stock + "件");
		// buildSpecText reads the list before the replacement below, so the label reflects the
		// selections that triggered this reload.
		this.specText.setText(this.buildSpecText());
		this.quantity = 1;
		this.quantityText.setText("1");
		// removeAll with the list itself empties it but keeps the same object the adapter holds,
		// so notifyDataSetChanged redraws the new groups.
		this.specifications.removeAll(this.specifications);

		for (SpecificationBean spec : specs) {
			this.specifications.add(spec);
		}

		this.specAdapter.notifyDataSetChanged();
	}

	/**
	 * Joins the names of every child whose type is "1" across all groups, comma separated: a Color
	 * group with Red and a Size group with M give "Red,M". With no such children the result is an
	 * empty string.
	 */
	private String buildSpecText() {
		String text = "";
		Iterator<SpecificationBean> specIter = this.specifications.iterator();

		while (specIter.hasNext()) {
			SpecificationBean spec = specIter.next();
			Iterator<SpecificationChildBean> childIter = spec.getList().iterator();

			while (childIter.hasNext()) {
				SpecificationChildBean child = childIter.next();
				if (child.getType().equals("1")) {
					if (text.equals("")) {
						text = child.getName();
					} else {
						text = text + "," + child.getName();
					}
				}
			}
		}

		return text;
	}

	/**
	 * Produces one id per group in list order, comma separated; a group with no type "1" child
	 * contributes "0", so ids 12 and none give "12,0". An empty list gives an empty string.
	 */
	final String buildSpecIds() {
		String ids = "";

		for (SpecificationBean spec : this.specifications) {
			if (ids.equals("")) {
				ids = firstChildId(spec.getList());
			} else {
				ids = ids + "," + firstChildId(spec.getList());
			}
		}

		return ids;
	}

	/**
	 * Returns the id of the first type "1" child, or "0" when there is no such child or its id is
	 * empty.
	 */
	private static String firstChildId(List<SpecificationChildBean> children) {
		String id = "";
		Iterator<SpecificationChildBean> iter = children.iterator();

		while (iter.hasNext()) {
			SpecificationChildBean child = iter.next();
			if (child.getType().equals("1")) {
				id = child.getId();
				break;
			}
		}

		return id.equals("") ? "0" : id;
	}

	/**
	 * Stops at the first group with no type "1" child, toasts that group's name and returns false;
	 * an empty list passes.
	 */
	private boolean allSpecsSelected() {
		for (SpecificationBean spec : this.specifications) {
			boolean selected = false;
			Iterator<SpecificationChildBean> childIter = spec.getList().iterator();

			while (childIter.hasNext()) {
				SpecificationChildBean child = childIter.next();
				if (child.getType().equals("1")) {
					selected = true;
					break;
				}
			}

			if (!selected) {
				showToast(this.context, "请选择商品的" + spec.getName());
				return false;
			}
		}

		return true;
	}

	/**
	 * Closes the popup in both branches before the toast; a false result from
	 * ShopCarDbUtils.addProduct is reported as the item already being in the cart.
	 */
	public final void addToCart() {
		if (this.allSpecsSelected()) {
			if (this.stock <= 0) {
				this.dismiss();
				showToast(this.context, "商品数目不能小于0~");
			} else {
				this.dismiss();
				if (ShopCarDbUtils.addProduct(this.productId, this.buildSpecIds(), this.quantityText.getText().toString())) {
					showToast(this.context, "加入购物车成功~");
				} else {
					showToast(this.context, "购物车中已经有该商品了~");
				}
			}
		}
	}

	/**
	 * Unlike addToCart, this leaves the popup open when stock is not positive. Otherwise it opens
	 * VerifyOrder with the product, the spec ids and the count text. The context must be an
	 * Activity for the transition call.
	 */
	public final void buyNow() {
		if (this.allSpecsSelected()) {
			if (this.stock <= 0) {
				showToast(this.context, "商品数目不能小于0~");
			} else {
				this.dismiss();
				Intent intent = new Intent(this.context, VerifyOrder.class);
				intent.putExtra("type", "1");
				intent.putExtra("productId", this.productId);
				intent.putExtra("specifyId", this.buildSpecIds());
				intent.putExtra("productNum", this.quantityText.getText().toString());
				this.context.startActivity(intent);
				((Activity) this.context).overridePendingTransition(
						R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
			}
		}
	}

	/**
	 * Passes this popup as the callback, so the reply arrives at HttpSucceed or HttpFail; the
	 * loading dialog shown here is closed there.
	 */
	public final void reloadProduct(String specifyId) {
		this.loadingDialog.show();
		MyApplication.getProductApi();
		ProductApi.selectProductSpecification(this.productId, specifyId, this);
	}

	/**
	 * Duration 0 is Toast.LENGTH_SHORT.
	 */
	private static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, 0).show();
	}

	@Override
	public final <T> void HttpSucceed(int requestCode, String response, T callback) {
		switch (requestCode) {
		case 0:
			try {
				JSONObject json = new JSONObject(response);
				SpecificationBean[] specs = MyApplication.getMapper().readValue(json.getString("specification"), SpecificationBean[].class);
				this.stock = Integer.parseInt(json.getString("productnum"));
				this.populateSpecs(specs, json.getString("tasteValue"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.loadingDialog.dismiss();
			break;
		case 1:
			try {
				JSONObject json = new JSONObject(response);
				SpecificationBean[] specs = MyApplication.getMapper().readValue(json.getString("specification"), SpecificationBean[].class);
				this.stock = Integer.parseInt(json.getString("productnum"));
				this.refreshSpecs(specs, json.getString("tasteValue"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.loadingDialog.dismiss();
		}

	}

	@Override
	public final void HttpFail(int requestCode) {
		this.loadingDialog.dismiss();
	}
}
