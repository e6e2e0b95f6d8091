/*
 * Applies a paged SelectDataBean reply to SelectData. Page 1 replaces items, toggles the
 * empty-result tip, installs a new MenuListAdapter and ends pull-to-refresh. Later pages append
 * items, notify animationAdapter and end the load-more state. After any succ reply, auto-load is
 * left on only for a full page.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.MenuListAdapter;
import com.selrirex.bean.SelectDataBean;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class SelectDataDetailResponseListener implements Response.Listener {
    final SelectData selectData;

    SelectDataDetailResponseListener(final SelectData selectData) {
        this.selectData = selectData;
    }

    @Override
    public final void onResponse(final Object responseObject)
    {
        final String response = (String)responseObject;
        try
        {
            final JSONObject jso = new JSONObject(response);
            if (jso.getString("result").equals("succ"))
            {
                final SelectDataBean[]items = MyApplication.getMapper().readValue(jso.getString("data"), SelectDataBean[].class);
                // page is the same value that was sent with the request, and 1 means a fresh load
                // rather than an append.
                if (this.selectData.page == 1)
                {
                    // Removing the list's own elements empties it before the new page is copied
                    // in.
                    this.selectData.items.removeAll(this.selectData.items);
                    if (items.length == 0) {
                        // An empty first page shows the tips layout but still installs an adapter
                        // over the now-empty list below.
                        this.selectData.findViewById(R.id.selectdata_layout_tips).setVisibility(View.VISIBLE);
                    }
                    else {
                        this.selectData.findViewById(R.id.selectdata_layout_tips).setVisibility(View.GONE);
                        SelectDataBean[]array;
                        for (int length = (array = items).length, i = 0; i < length; ++i) {
                            this.selectData.items.add(array[i]);
                        }
                    }
                    this.selectData.showList(new MenuListAdapter(this.selectData.context, this.selectData.items));
                    selectData.refreshLayout.refreshFinish(0);
                }
                else
                {
                    SelectDataBean[]array2;
                    for (int length2 = (array2 = items).length, k = 0; k < length2; ++k) {
                        this.selectData.items.add(array2[k]);
                    }
                    // Later pages keep the existing adapter and only notify it, so scroll position
                    // is not reset by a new adapter.
                    this.selectData.animationAdapter.notifyDataSetChanged();
                    this.selectData.listView.finishLoading();
                }
                // a full page means more data may follow
                if (items.length >= 10) {
                    // For example, 10 items enable auto-load, while 7 items mark the last page and
                    // turn it off.
                    selectData.listView.setAutoLoad(true);
                } else {
                    selectData.listView.setAutoLoad(false);
                }
            }
            else
            {
                // Page 1 only ends the refresh. A later page is decremented, so a failed page 3
                // leaves page at 2, and load-more is ended before resultDesc is shown.
                if ( this.selectData.page == 1) selectData.refreshLayout.refreshFinish(0);
                else { this.selectData.page--; this.selectData.listView.finishLoading(); }
                this.selectData.Toast_Show(this.selectData.context, jso.getString("resultDesc"));
            }
        }
        catch (Exception e)
        {
            // Parse failures only print the trace and leave refresh and load-more state unchanged.
            e.printStackTrace();
        }
    }
}
