package com.selrirex.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.selrirex.activity.MyApplication;
import com.selrirex.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the inform and letter child fragments and shows their unread counts on the two radio
 * buttons.
 */
public class MainNewMessage extends BaseFragment implements View.OnClickListener,
        HttpCallback {
    public BroadcastReceiver receiver = new MainMessageReceiver(this);
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MessageListFragment letterFragment;
    private MessageFragment informFragment;
    /**
     * 通知
     */
    RadioButton informButton;
    /**
     * 私信
     */
    RadioButton letterButton;
    String informNum, letterNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater
                .inflate(R.layout.fragment_main_newmessage, null, true);
        context = getActivity();

        informButton = (RadioButton) view
                .findViewById(R.id.main_newMessage_btn_inform);
        letterButton = (RadioButton) view
                .findViewById(R.id.main_newMessage_btn_letter);

        // Children the manager already holds are reused by tag, so a recreated view adds no
        // duplicates; these tags must match the ones used in showTab.
        fragmentManager = (getActivity()).getSupportFragmentManager();
        letterFragment = (MessageListFragment) fragmentManager
                .findFragmentByTag("newMessageLeteer");
        informFragment = (MessageFragment) fragmentManager
                .findFragmentByTag("newMessageInform");
        showTab(0);
        informButton.setOnClickListener(this);
        letterButton.setOnClickListener(this);

        getMessage();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.internet.mainMessageNum");
        context.registerReceiver(receiver, filter);
        return view;
    }

    // 切换显示列表：0 为通知，1 为私信
    private void showTab(int i) {

        // Hides both children, then shows or adds the chosen one in a single committed
        // transaction; any i other than 0 or 1 leaves both hidden.
        transaction = fragmentManager.beginTransaction();
        FragmentTransaction t = transaction;
        if (informFragment != null)
            t.hide(informFragment);
        if (letterFragment != null)
            t.hide(letterFragment);

        switch (i) {
            case 0:
                // Only the first visit creates the child; later visits just show it and keep its
                // state.
                if (informFragment == null) {
                    informFragment = new MessageFragment();
                    transaction.add(R.id.main_newMessage_layout,
                            informFragment, "newMessageInform");
                } else {
                    transaction.show(informFragment);
                }
                break;
            case 1:
                if (letterFragment == null) {
                    letterFragment = new MessageListFragment();
                    transaction.add(R.id.main_newMessage_layout,
                            letterFragment, "newMessageLeteer");
                } else {
                    transaction.show(letterFragment);
                }
                break;
            default:
                break;
        }

        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart("MainNewMessage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainNewMessage");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.main_newMessage_btn_inform:
                showTab(0);
                // showTab never touches the buttons, so the checked state is set here.
                informButton.setChecked(true);
                break;
            case R.id.main_newMessage_btn_letter:
                showTab(1);
                letterButton.setChecked(true);
                break;
        }
    }

    /**
     * 获取未读消息数量
     */
    public void getMessage() {
        MyApplication.getMessageApi().getMessageNum(this);
    }

    /**
     * Reads informNum and leteerNum, with numbers coerced to strings. A missing field throws
     * before any label changes. "0" shows the bare label; otherwise the count follows two tabs,
     * e.g. informNum 3 gives 通知\t\t3.
     */
    @Override
    public <T> void HttpSucceed(int responseCode, String resultResponse,
                                T response) {
        try {
            JSONObject jObject = new JSONObject(resultResponse);
            informNum = jObject.getString("informNum");
            letterNum = jObject.getString("leteerNum");
            if (!informNum.equals("0"))
                informButton.setText("通知\t\t" + informNum);
            else
                informButton.setText("通知");
            if (!letterNum.equals("0"))
                letterButton.setText("私信\t\t" + letterNum);
            else
                letterButton.setText("私信");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves both button labels unchanged.
     */
    @Override
    public void HttpFail(int responseCode) {

    }

}
