/*
 * Lists delivery addresses, each row showing a select icon, the receiver's name, the address and
 * the phone number. In mode "1" the icon follows each address's isDefault flag, and a tap sends
 * that address id to the server through AddressDefaultRequest. AddressDefaultListener or
 * AddressDefaultErrorListener then closes loadingDialog. In any other mode the icon follows
 * isDelect, a tap toggles that flag locally, and the owner is told through listener.onIndex(1).
 * The package-private fields addresses, context and loadingDialog are shared with those listener
 * classes, which change the same list this adapter draws from.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.ProductAddressBean;
import com.selrirex.callback.IntCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.List;

public final class AddressAdapter extends BaseAdapter {
	/**
	 * Held by reference and read on every getView, so changes made here or by
	 * AddressDefaultListener show once notifyDataSetChanged is called.
	 */
	List<ProductAddressBean> addresses;
	Context context;
	/**
	 * Built once in the constructor and shown by requestDefaultAddress; only the two network
	 * listeners dismiss it.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Both getView and the click listener call mode.equals, so this must not be null.
	 */
	private String mode;
	private IntCallback listener;

	/**
	 * 
	 * @param mode
	 *            1为选择默认
	 */
	public AddressAdapter(Context context, String mode,
			List<ProductAddressBean> addresses, IntCallback listener) {
		this.context = context;
		this.addresses = addresses;
		this.mode = mode;
		this.listener = listener;
		loadingDialog = new LoadingDialog(context);
	}

	@Override
	public final int getCount() {
		return addresses.size();
	}

	/**
	 * Clicks read mode when they happen, so tap handling switches at once; the icons switch only
	 * when rows are bound again.
	 */
	public final void setMode(String mode) {
		this.mode = mode;
	}

	@Override
	public final Object getItem(int position) {
		// Returns null for every position, so rows are reached through the addresses field rather
		// than through getItem.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;

		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_listview_takeproductaddress, null);
			holder = new AddressViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		// Only the exact string "1" gives the selected icon. Null, "0" or any other value gives
		// icon_select_no.
		if (mode.equals("1")) {
			if (addresses.get(position).getIsDefault() == null) {
				holder.selectImage.setImageResource(R.drawable.icon_select_no);
			} else if (addresses.get(position).getIsDefault().equals("1")) {
				holder.selectImage.setImageResource(R.drawable.icon_select_yes);
			} else {
				holder.selectImage.setImageResource(R.drawable.icon_select_no);
			}
		} else {
			if (addresses.get(position).getIsDelect() == null) {
				holder.selectImage.setImageResource(R.drawable.icon_select_no);
			} else if (addresses.get(position).getIsDelect().equals("1")) {
				holder.selectImage.setImageResource(R.drawable.icon_select_yes);
			} else {
				holder.selectImage.setImageResource(R.drawable.icon_select_no);
			}
		}
		holder.nameText.setText("收货人:" + addresses.get(position).getPeopleName());
		holder.addressText.setText("地址:"
				+ addresses.get(position).getPeopleAddress());
		holder.phoneText.setText(addresses.get(position).getPeoplePhone());
		// A new listener is set on every bind, so a recycled row's icon acts on the position it
		// now shows.
		holder.selectImage
				.setOnClickListener(new AddressItemClickListener(position));
		return convertView;
	}

	private final class AddressViewHolder {
		private ImageView selectImage;
		private TextView nameText;
		private TextView addressText;
		private TextView phoneText;

		public AddressViewHolder(View contentView) {
			selectImage = (ImageView) contentView
					.findViewById(R.id.takeproductaddress_item_img_isSelect);
			nameText = (TextView) contentView
					.findViewById(R.id.takeproductaddress_item_tv_name);
			phoneText = (TextView) contentView
					.findViewById(R.id.takeproductaddress_item_tv_phone);
			addressText = (TextView) contentView
					.findViewById(R.id.takeproductaddress_item_tv_address);
		}
	}

	/**
	 * Captures the row position at bind time and reads the adapter's mode when clicked.
	 */
	private final class AddressItemClickListener implements
			View.OnClickListener {
		private int position;

		public AddressItemClickListener(int i) {
			this.position = i;
		}

		@Override
		public final void onClick(View view) {
			if (mode.equals("1")) {// 设置默认地址
				requestDefaultAddress(position,
						addresses.get(position).getAddressId());
			} else {
				// Null counts as unselected, so the first tap sets "1"; after that each tap flips
				// the value between "1" and "0".
				if (addresses.get(position).getIsDelect() == null) {
					addresses.get(position).setIsDelect("1");
				} else {
					if (addresses.get(position).getIsDelect().equals("1")) {
						addresses.get(position).setIsDelect("0");
					} else {
						addresses.get(position).setIsDelect("1");
					}
				}
				// Redraws so the toggled icon appears, then tells the owner that the selection
				// changed. The value passed is always 1.
				notifyDataSetChanged();
				listener.onIndex(1);
			}
		}
	}

	/**
	 * 请求网络，设置默认地址
	 * 
	 * @param position
	 *            适配器中的position
	 * @param addressId
	 *            设置默认的地址id
	 */
	public final void requestDefaultAddress(int position, String addressId) {
		// The dialog stays up until one of the listeners dismisses it. position and addressId must
		// refer to the same row, because on success the listener marks position as the default and
		// stores addressId.
		loadingDialog.show();
		AddressDefaultRequest request = new AddressDefaultRequest(this, UrlsConfig.URL_PUBLIC("defaultPeopleAddress.asp"), new AddressDefaultListener(this, addressId, position), new AddressDefaultErrorListener(this), addressId);
		MyApplication.getRequestQueue().add(request);
	}
}
