/*
 * Turns a keyword-search reply into SelectData's list. A first page clears and refills items,
 * shows or hides the no-result tip, sets a fresh MenuListAdapter and finishes the refresh. Later
 * pages append items and notify animationAdapter. On failure it ends the active spinner, rolls a
 * later page back and toasts resultDesc.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.MenuListAdapter;
import com.selrirex.bean.SelectDataBean;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class SelectDataResponseListener implements Response.Listener {
    final SelectData selectData;

    SelectDataResponseListener(final SelectData selectData) {
        this.selectData = selectData;
    }

    @Override
    public final void onResponse(final Object responseObject)
    {
        final String response = (String)responseObject;
        try
        {
            final JSONObject jso = new JSONObject(response);
            if ( jso.getString("result").equals("succ"))
            {
                final SelectDataBean[]items = MyApplication.getMapper().readValue(jso.getString("data"), SelectDataBean[].class);
                // page 1 is a new search or a pull-to-refresh, and any higher value is a load-more
                // append.
                if ( this.selectData.page == 1)
                {
                    // removeAll with the list itself as argument clears every element before the
                    // new results are added.
                    this.selectData.items.removeAll(this.selectData.items);
                    if (items.length == 0) {
                        // No results shows the tips layout, and the adapter below is still built
                        // over the empty list.
                        this.selectData.findViewById(R.id.selectdata_layout_tips).setVisibility(View.VISIBLE);
                    }
                    else {
                        this.selectData.findViewById(R.id.selectdata_layout_tips).setVisibility(View.GONE);
                        SelectDataBean[]array;
                        for (int length = (array = items).length, i = 0; i < length; ++i) {
                            this.selectData.items.add(array[i]);
                        }
                    }
                    // A new adapter is created for each first page, and refreshFinish(0) is then
                    // called to end the pull-to-refresh.
                    this.selectData.showList(new MenuListAdapter(this.selectData.context, this.selectData.items));
                    selectData.refreshLayout.refreshFinish(0);
                }
                else
                {
                    SelectDataBean[]array2;
                    for (int length2 = (array2 = items).length, k = 0; k < length2; ++k) {
                        this.selectData.items.add(array2[k]);
                    }
                    // Appended pages reuse the current adapter and only trigger a redraw.
                    selectData.animationAdapter.notifyDataSetChanged();
                    this.selectData.listView.finishLoading();
                }
                // a full page means more data may follow
                if (items.length >= 10) {
                    // A full page of 10 or more suggests another page may exist; for example, 4
                    // results disable further auto-loading.
                    selectData.listView.setAutoLoad(true);
                } else {
                    selectData.listView.setAutoLoad(false);
                }
            }
            else
            {
                // On a failed later page, page is decremented so it matches the last page that
                // loaded; for example, a failed page 2 resets it to 1.
                if ( this.selectData.page == 1) selectData.refreshLayout.refreshFinish(0);
                else { this.selectData.page--; this.selectData.listView.finishLoading(); }
                this.selectData.Toast_Show(this.selectData.context, jso.getString("resultDesc"));
            }
        }
        catch (Exception e)
        {
            // Parse errors are only logged, with no change to spinners or page.
            e.printStackTrace();
        }
    }
}
