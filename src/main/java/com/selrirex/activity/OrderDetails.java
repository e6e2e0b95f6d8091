/*
 * Shows one order, fetched by the id passed in the launching intent, as a product list framed by a
 * header and a footer. The header holds the state, the receiver and the latest logistics; the
 * footer holds the amount, the dates and the confirm and logistics buttons. All network replies
 * come back through HttpSucceed and HttpFail, told apart by request code: 0 loads the order, 1
 * fetches a tracking URL template and a regex, and 2 confirms receipt. Loading the order drives
 * the rest, because the code 1 reply fills the template with postage data from orderDetails.
 * Confirming receipt and returning under request code 10086 both reload the order.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.adapter.OrderDetailsAdapter;
import com.selrirex.bean.OrderDetailsBean;
import com.selrirex.bean.SeeLogisticsBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.launcher.ActivityLauncher;
import com.selrirex.net.HttpHelper;
import com.selrirex.net.ProductApi;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OrderDetails extends BaseAactivity implements View.OnClickListener, HttpCallback {
    private String orderId;
    private TextView stateText, sendDateText;//headview&footview
    private Button verifyButton, logisticsButton;//footview
    TextView lastTimeText, lastMsgText;//物流信息
    private ListView orderListView;
    private View headView, footView;
    OrderDetailsAdapter adapter;//商品列表适配器

    /**
     * Last order received under request code 0; the logistics button, showSendDate and the code 1
     * handler all read it, so they depend on a load having succeeded.
     */
    OrderDetailsBean orderDetails;
    /**
     * Created once in onCreate and filled by parseLogistics, which inserts each new entry at index
     * 0.
     */
    List<SeeLogisticsBean> logisticsList;//物流信息列表
    private String logisticsUrl;//存放物流信息网址
    /**
     * Taken from the "pat" field of the code 1 reply; parseLogistics reads group 1 as the time and
     * group 2 as the description.
     */
    String logisticsPattern;//过滤内容的正则表达式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        // Clears the window background, leaving the layout's own background as the only one drawn.
        getWindow().setBackgroundDrawable(null);
        context = this;
        orderId = getIntent().getStringExtra("orderId");
        orderListView = (ListView) findViewById(R.id.orderDetails_listView);
        loading = new LoadingDialog(context);
        logisticsList = new ArrayList<SeeLogisticsBean>();

        // The header and footer are list items too, so the positions this listener receives count
        // the header as position 0.
        orderListView.setOnItemClickListener(new OrderProductClickListener(this));

        //头部动态信息
        headView = LayoutInflater.from(context).inflate(R.layout.headview_orderdetails, null);
        // On older Android versions the header has to be added before setAdapter; the adapter is
        // only set once the order arrives, so that order is kept.
        orderListView.addHeaderView(headView);
        stateText = (TextView) headView.findViewById(R.id.orderDetails_headView_tv_orderState);
        lastTimeText = (TextView) headView.findViewById(R.id.orderDetails_headView_tv_logistics_lastTime);
        lastMsgText = (TextView) headView.findViewById(R.id.orderDetails_headView_tv_logistics_lastMsg);

        //尾部信息
        footView = LayoutInflater.from(context).inflate(R.layout.footview_orderdetails, null);
        orderListView.addFooterView(footView);
        verifyButton = (Button) footView.findViewById(R.id.orderDetails_footView_btn_verify);
        logisticsButton = (Button) footView.findViewById(R.id.orderDetails_footView_btn_seeLogistics);
        sendDateText = (TextView) footView.findViewById(R.id.orderDetails_footView_tv_sendDate);

        verifyButton.setOnClickListener(this);
        logisticsButton.setOnClickListener(this);
        initBackTitle("订单详情");

        // First request; its result arrives in HttpSucceed under code 0.
        loadOrderDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orderDetails_footView_btn_verify: {
                // Posts the order id as request code 2; on success the order is reloaded, so the
                // state text and buttons are rebuilt from the server's new state.
                loading.show();
                MyApplication.getProductApi();
                Map<String, String> params = new HashMap<String, String>();
                params.put("orderId", orderId);
                HttpHelper.sendPostWithParams("confirmGoods.asp", 2, this, params);
                break;
            }
            case R.id.orderDetails_footView_btn_seeLogistics:
                //打开物流界面
                ActivityLauncher.openLogistics(context, orderDetails.getPostageCode(), orderDetails.getPostageName());
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void loadOrderDetails() {
        loading.show();
        MyApplication.getProductApi();
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        // The reply is turned into an OrderDetailsBean and handed to HttpSucceed as t, with
        // request code 0.
        HttpHelper.sendPostForObject("getOrderDetails.asp", 0, this, params, OrderDetailsBean.class);
    }

    /**
     * 根据状态改变发货显示
     */
    private void showSendDate(boolean isShow) {
        // INVISIBLE rather than GONE keeps the footer's height the same in every state.
        if (isShow) {
            sendDateText.setVisibility(View.VISIBLE);
            sendDateText.setText("发货时间:" + DateUtils.formatTime(orderDetails.getSendDate(), "yyyy-MM-dd HH:mm"));
        } else {
            sendDateText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取物流信息
     */
    private void requestLogistics() {
        MyApplication.getProductApi();
        // The reply comes back as request code 1, with the raw JSON in result.
        ProductApi.sendPost(1, this);
    }

    /**
     * 用正则表达式从物流页面中解析物流信息，新的记录放在列表前面
     */
    void parseLogistics(String html) {
        // Each match is inserted at index 0, so matches A, B and C give the list [C, B, A]. The
        // pattern is compiled case-insensitively, so the server's regex matches whatever letter
        // case the page uses.
        Matcher matcher = Pattern.compile(logisticsPattern, Pattern.CASE_INSENSITIVE).matcher(html);
        while (matcher.find()) {
            SeeLogisticsBean bean = new SeeLogisticsBean();
            bean.setTime(matcher.group(1));
            bean.setName(matcher.group(2));
            logisticsList.add(0, bean);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the reload, as long as the request code is 10086.
        if (requestCode == 10086) {
            loadOrderDetails();
        }
    }

    @Override
    public <T> void HttpSucceed(int requestCode, String result, T t) {
        switch (requestCode) {
            case 0:
                orderDetails = (OrderDetailsBean) t;
                //listView
                if (adapter == null) {
                    // The first load creates the adapter; later loads only swap the data, so the
                    // list keeps its header and footer.
                    adapter = new OrderDetailsAdapter(context, orderDetails.getStateNum(), orderDetails.getProduct());
                    orderListView.setAdapter(adapter);
                } else {
                    adapter.setData(orderDetails.getStateNum(), orderDetails.getProduct());
                }
                //headView
                ((TextView) headView.findViewById(R.id.orderDetails_headView_address_tv_name)).setText("收货人:" + orderDetails.getPeopleName());
                ((TextView) headView.findViewById(R.id.orderDetails_headView_address_tv_phone)).setText(orderDetails.getPeoplePhone());
                ((TextView) headView.findViewById(R.id.orderDetails_headView_address_tv_address)).setText("地址:" + orderDetails.getPeopleAddress());
                //footView
                ((TextView) footView.findViewById(R.id.orderDetails_footView_tv_tasteValue)).setText("实付:" + orderDetails.getTasteValue() + "味值");
                ((TextView) footView.findViewById(R.id.orderDetails_footView_tv_orderId)).setText("订单编号:" + orderId);
                ((TextView) footView.findViewById(R.id.orderDetails_footView_tv_shopDate)).setText("创建时间:" + DateUtils.formatTime(orderDetails.getShopDate(), "yyyy-MM-dd HH:mm"));
                // State "2" hides both buttons and the header's logistics area and skips the
                // tracking request. State "3" shows both buttons. Any other value is shown as a
                // finished trade, with only the logistics button visible.
                if (orderDetails.getStateNum().equals("2")) {
                    stateText.setText("还没有发货，请稍等哦~");
                    verifyButton.setVisibility(View.INVISIBLE);
                    logisticsButton.setVisibility(View.INVISIBLE);
                    showSendDate(false);
                    headView.findViewById(R.id.orderDetails_headView_line_logistics).setVisibility(View.GONE);
                    headView.findViewById(R.id.orderDetails_headView_layout_logistics).setVisibility(View.GONE);
                } else if (orderDetails.getStateNum().equals("3")) {
                    stateText.setText("已经发货，快到你身边啦~");
                    verifyButton.setVisibility(View.VISIBLE);
                    logisticsButton.setVisibility(View.VISIBLE);
                    showSendDate(true);
                    requestLogistics();
                } else {
                    stateText.setText("交易成功啦~");
                    verifyButton.setVisibility(View.INVISIBLE);
                    logisticsButton.setVisibility(View.VISIBLE);
                    showSendDate(true);
                    requestLogistics();
                }
                loading.dismiss();
                break;
            case 1://获取出物流信息的网址
                try {
                    // "url" is a template with {rand}, {postname} and {postcode} placeholders, and
                    // "pat" is the regex that parseLogistics uses. If either key is missing, an
                    // exception is thrown and caught below, and no tracking request is sent.
                    JSONObject json = new JSONObject(result);
                    logisticsUrl = json.getString("url");
                    logisticsPattern = json.getString("pat");
                    //替换{rand}
                    Random random = new Random();
                    // nextInt(9988888) yields 0 to 9988887, so key falls between 10015 and
                    // 9998902; replace swaps every occurrence of {rand}.
                    int key = random.nextInt(9988888) + 10015;
                    logisticsUrl = logisticsUrl.replace("{rand}", key + "");
                    //替换{postname}
                    logisticsUrl = logisticsUrl.replace("{postname}", orderDetails.getPostageName());
                    //替换{postcode}
                    logisticsUrl = logisticsUrl.replace("{postcode}", orderDetails.getPostageCode());

                    //请求物流信息页面
                    com.android.volley.toolbox.StringRequest postRequest = new com.android.volley.toolbox.StringRequest(0, logisticsUrl, new LogisticsResponseListener(OrderDetails.this),
                            new OrderDetailsErrorListener(OrderDetails.this));
                    //加入请求队列
                    MyApplication.getRequestQueue().add(postRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                ToastUtil.showToast("确认收货成功~");
                loadOrderDetails();
                loading.dismiss();
                break;
        }
    }

    @Override
    public void HttpFail(int requestCode) {
        switch (requestCode) {
            case 0:
                loading.dismiss();
                break;
            // requestLogistics shows no dialog, so a tracking failure has nothing to dismiss and
            // leaves the header as it was.
            case 1:
                break;
            case 2:
                loading.dismiss();
                break;
        }
    }


}
