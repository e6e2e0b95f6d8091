/*
 * Handles the logistics response for an order. parseLogistics fills logisticsList, then the last
 * entry's time and name go into the two summary text views. With no entries, the views instead
 * show the courier name and tracking code plus a fixed notice. Exceptions are only printed.
 */
package com.selrirex.activity;

import com.selrirex.bean.SeeLogisticsBean;
import com.selrirex.utils.StringUtil;
import com.android.volley.Response;

final class LogisticsResponseListener implements Response.Listener {

    final OrderDetails details;

    LogisticsResponseListener(OrderDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            // Cleared first so parseLogistics refills it from this response only.
            details.logisticsList.removeAll(details.logisticsList);
            details.parseLogistics(response);
            // The last element is shown; with three entries, that is the one at index 2.
            if (details.logisticsList.size() != 0) {
                details.lastTimeText.setText(
                        ((SeeLogisticsBean) details.logisticsList.get(details.logisticsList.size() - 1)).getTime());
                details.lastMsgText.setText(
                        ((SeeLogisticsBean) details.logisticsList.get(details.logisticsList.size() - 1)).getName());
            } else {
                // Built from the courier name returned by StringUtil.expressCompanyName for the
                // order's postage name, followed by the order's postage code.
                StringBuffer text = new StringBuffer();
                text.append("可用以下运单号在");
                text.append(StringUtil
                        .expressCompanyName(details.orderDetails.getPostageName()));
                text.append("官网查询,运单号：");
                text.append(details.orderDetails.getPostageCode());
                details.lastTimeText.setText(text);
                details.lastMsgText.setText("暂时未获取物流信息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
