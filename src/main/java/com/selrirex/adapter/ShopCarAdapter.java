/*
 * Fills the shopping cart list and handles taps on a row's quantity and on its selection icon, in
 * one of two modes held as a string: "0" for editing and "1" for checkout. In checkout mode the
 * icon shows isSelect, and a tap writes the flipped selection to the cart database. In edit mode
 * the icon shows the in-memory isDelect flag, which a tap toggles. Quantity taps open the edit
 * dialog only in edit mode, and ProductNumCallback writes the chosen count back. Every selection
 * tap ends with callback.onIndex(1).
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.bean.ShopCarProductListBean;
import com.selrirex.callback.IntCallback;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.dialog.ShopNumEditDialog;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class ShopCarAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-private so that ProductNumCallback can reach it through the quantity click listener.
     */
    List<ShopCarProductListBean> products;//购物车里的商品集合
    private String mode;//模式 0:编辑模式,1:结算模式
    private IntCallback callback;

    public ShopCarAdapter(Context context, String mode, List<ShopCarProductListBean> products, IntCallback callback) {
        this.context = context;
        this.products = products;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public int getCount() {

        return products.size();
    }

    /**
     * 设置模式
     *
     * @param mode
     */
    public void setMode(String mode) {
        // No refresh happens here; rows show the new mode only after the next notifyDataSetChanged
        // or rebind.
        this.mode = mode;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    /**
     * 重置集合
     *
     * @param products
     */
    public void setProducts(List<ShopCarProductListBean> products) {
        // Every later bind and click reads the new list reference.
        this.products = products;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopCarViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_shopcar, null);
            viewHolder = new ShopCarViewHolder(convertView);
            convertView.setTag(viewHolder);

            //每个图片的宽高为屏幕宽度的2/7
            int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
            // The context is cast to Activity, so it must be one. The picture is a square of 2/7
            // of the screen width: 1080/7=154, times 2 gives 308 px. This runs only on inflation,
            // and recycled rows keep the size.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.picView.
                    getLayoutParams();
            params.width = screenWidth / 7 * 2;
            params.height = screenWidth / 7 * 2;
            viewHolder.picView.setLayoutParams(params);

        } else {
            viewHolder = (ShopCarViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(products.get(position).getProductName());//商品名
        viewHolder.numView.setText(products.get(position).getProductNum());//商品数量
        viewHolder.tasteView.setText(products.get(position).getTasteValue());//口味的名字
        ImageLoader.getInstance().displayImage(products.get(position).getProductPic(), viewHolder.picView);

        // In checkout mode isSelect must be non-null, while in edit mode a null isDelect counts as
        // unselected.
        if (mode.equals("1")) {//结算模式
            if (products.get(position).getIsSelect().equals("1")) {
                viewHolder.selectView.setImageResource(R.drawable.icon_select_yes);
            } else {
                viewHolder.selectView.setImageResource(R.drawable.icon_select_no);
            }
        } else {//编辑模式 0
            if (products.get(position).getIsDelect() != null
                    && products.get(position).getIsDelect().equals("1")) {
                viewHolder.selectView.setImageResource(R.drawable.icon_select_yes);
            } else {
                viewHolder.selectView.setImageResource(R.drawable.icon_select_no);
            }
        }

        //判断商品是否有货
        if (products.get(position).getIsSell().equals("1")) { // 1:有货
            // isSell must be non-null. Each branch sets every visibility because a recycled row
            // keeps what the previous product set.
            viewHolder.contentView.setText(products.get(position).getProductSpecification());//商品规格
            viewHolder.numView.setVisibility(View.VISIBLE);//商品数量
            viewHolder.tasteView.setVisibility(View.VISIBLE);
            viewHolder.sellView.setVisibility(View.GONE);
            viewHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.contentView.setText("抱歉，宝贝已经换光了~");
            // INVISIBLE, unlike GONE, keeps the space these views take, so the row layout does not
            // shift.
            viewHolder.numView.setVisibility(View.INVISIBLE);
            viewHolder.tasteView.setVisibility(View.INVISIBLE);
            // In edit mode an out-of-stock product keeps its selection icon and can still be
            // marked for deletion. In checkout mode the out-of-stock label takes the icon's place.
            if (mode.equals("0")) {//编辑模式
                viewHolder.sellView.setVisibility(View.GONE);//商品是否有货
                viewHolder.selectView.setVisibility(View.VISIBLE);//编辑模式按钮
            } else {
                viewHolder.selectView.setVisibility(View.GONE);//编辑模式按钮
                viewHolder.sellView.setVisibility(View.VISIBLE);//商品是否有货
            }
        }
        // Fresh listeners on every bind tie a recycled row's taps to its current position.
        viewHolder.numView.setOnClickListener(new ShopCarNumClickListener(position));
        viewHolder.selectView.setOnClickListener(new ShopCarSelectClickListener(position));

        return convertView;
    }

    /**
     * 修改数量点击
     */
    final class ShopCarNumClickListener implements View.OnClickListener {

        /**
         * Exposes the outer adapter so that ProductNumCallback can reach its products list and
         * refresh it.
         */
        final ShopCarAdapter adapter = ShopCarAdapter.this;
        int position;

        public ShopCarNumClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The product's count and haveNum are parsed as ints, so both must be integer strings;
            // the dialog's result goes to ProductNumCallback.
            if (mode.equals("0")) {//编辑模式
                new ShopNumEditDialog(context,
                        Integer.parseInt(products.get(position).getProductNum()),
                        Integer.parseInt(products.get(position).getHaveNum()),
                        new ProductNumCallback(this)).show();
            }
        }
    }

    /**
     * 商品选择点击
     */
    private final class ShopCarSelectClickListener implements View.OnClickListener {

        private int position;

        public ShopCarSelectClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Checkout mode only writes the flipped selection to the cart database; the bean's
            // isSelect and the list are left unchanged here.
            if (mode.equals("1")) {//结算模式
                //改变资料库
                if (products.get(position).getIsSelect().equals("1")) {
                    ShopCarDbUtils.ChangeSelect(false,
                            products.get(position).getProductId(),
                            products.get(position).getSpecifyId());
                } else {
                    ShopCarDbUtils.ChangeSelect(true,
                            products.get(position).getProductId(),
                            products.get(position).getSpecifyId());
                }
            } else {//编辑模式 0
                // Edit mode flips isDelect in memory only, treating null as unselected, then
                // redraws.
                if (products.get(position).getIsDelect() != null
                        && products.get(position).getIsDelect().equals("1")) {
                    products.get(position).setIsDelect("0");
                } else {
                    products.get(position).setIsDelect("1");
                }
                notifyDataSetChanged();
            }
            // Runs in both modes after the toggle, always with index 1.
            callback.onIndex(1);
        }
    }

    /**
     * Holds the row's views so each is looked up once per inflated row.
     */
    private final class ShopCarViewHolder {
        private TextView titleView;//商品名字
        private TextView contentView;//商品规格名字
        private TextView sellView;//商品是否有货
        private TextView numView;//商品数量
        private TextView tasteView;//商品的口味
        private ImageView picView;//商品的图片
        private ImageView selectView;//商品选择状态

        public ShopCarViewHolder(View v) {
            picView = (ImageView) v.
                    findViewById(R.id.shopCar_item_pic);
            selectView = (ImageView) v.
                    findViewById(R.id.shopCar_item_btn_select);
            titleView = (TextView) v.
                    findViewById(R.id.shopCar_item_tv_title);
            contentView = (TextView) v.
                    findViewById(R.id.shopCar_item_tv_content);
            numView = (TextView) v.
                    findViewById(R.id.shopCar_item_tv_num);
            tasteView = (TextView) v.
                    findViewById(R.id.shopCar_item_tv_tasteValue);
            sellView = (TextView) v.
                    findViewById(R.id.shopCar_item_tv_isSell);
        }
    }
}
