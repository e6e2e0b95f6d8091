/*
 * Collects a delivery address (recipient name, phone, postcode, a picked region and street
 * detail), validates it, and posts it to addPeopleAddress.asp. The title bar's right-hand text
 * view acts as the submit button. The region is chosen in an AddressPickerDialog opened with an
 * AddressSelectListener bound to this activity, and submit requires regionAddress to be non-null.
 * The POST passes this activity as its HttpCallback, so the outcome arrives in HttpSucceed or
 * HttpFail. Both close the loading dialog that was shown before sending.
 */
package com.selrirex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.AddressPickerDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.LoginPreferences;
import com.yufan.selrirex.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddTakeProductAddress extends BaseAactivity implements View.OnClickListener, HttpCallback {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText postcodeEdit;
    /**
     * Region part of the address. Nothing in this class assigns it, so it stays null until set
     * from outside, and submit is refused while it is null. Unlike the other fields, it is
     * package-private.
     */
    String regionAddress;
    private EditText addressEdit;
    private TextView rightTitleView;
    private CheckBox defaultCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtakeproductaddress);
        getWindow().setBackgroundDrawable(null);
        // The inherited context starts out null, so it must be set before the LoadingDialog below
        // is built from it.
        context = this;
        nameEdit = (EditText) findViewById(R.id.addTakeProductAddress_et_name);
        postcodeEdit = (EditText) findViewById(R.id.addTakeProductAddress_et_code);
        phoneEdit = (EditText) findViewById(R.id.addTakeProductAddress_et_phone);
        addressEdit = (EditText) findViewById(R.id.addTakeProductAddress_et_address);
        defaultCheckBox = (CheckBox) findViewById(R.id.addTakeProductAddress_btn_isDefault);
        rightTitleView = (TextView) findViewById(R.id.layout_back_title_right_tv);
        rightTitleView.setText("完成");
        loading = new LoadingDialog(context);
        rightTitleView.setOnClickListener(this);
        findViewById(R.id.addTakeProductAddress_btn).setOnClickListener(this);
        findViewById(R.id.addTakeProductAddress_btn_address).setOnClickListener(this);
        initBackTitle("添加收货地址");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button only dismisses the soft keyboard. peekDecorView returns null before the
            // window's decor exists, which is why it is checked first.
            case R.id.addTakeProductAddress_btn:
                if (getWindow().peekDecorView() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                }
                break;
            case R.id.addTakeProductAddress_btn_address:
                if (getWindow().peekDecorView() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                }
                AddressPickerDialog dialog = new AddressPickerDialog(context, new AddressSelectListener(AddTakeProductAddress.this));
                dialog.show();
                break;
            // Submit. Each check below shows a toast and returns at the first failure, so nothing
            // is sent until every check passes.
            case R.id.layout_back_title_right_tv:
                if (nameEdit.getText().length() == 0) {
                    Toast_Show(context, "收货人姓名不能为空~");
                    return;
                }
                // The phone must be exactly 11 characters and start with 13, 14, 15, 17 or 18. For
                // example, 13812345678 passes, while 16012345678 and 1381234567 both fail.
                if (phoneEdit.getText().length() != 11 || !(phoneEdit.getText().toString().startsWith("13") || phoneEdit.getText().toString().startsWith("14")
                        || phoneEdit.getText().toString().startsWith("15") || phoneEdit.getText().toString().startsWith("17") || phoneEdit.getText().toString().startsWith("18"))) {
                    Toast_Show(context, "联系电话不正确~");
                    return;
                }
                // Only the length is tested, so any six or more characters pass.
                if (postcodeEdit.getText().length() < 6) {
                    Toast_Show(context, "邮编不能为空~");
                    return;
                }
                if (regionAddress == null || addressEdit.getText().length() == 0) {
                    Toast_Show(context, "收货地址不正确~");
                    return;
                }
                loading.show();
                Map<String, String> map = new HashMap<String, String>();
                map.put("peopleName", nameEdit.getText().toString());
                map.put("peoplePhone", phoneEdit.getText().toString());
                map.put("peoplePostcode", postcodeEdit.getText().toString());
                if (defaultCheckBox.isChecked()) {
                    map.put("isDefault", "1");
                } else {
                    map.put("isDefault", "0");
                }
                // Region and street text are joined with no separator: region "A" and street "B 5"
                // become "AB 5".
                map.put("peopleAddress", regionAddress + addressEdit.getText().toString());
                MyApplication.getProductApi();
                // This activity is passed as the callback, so HttpSucceed or HttpFail follows the
                // request.
                HttpHelper.sendPostWithParams("addPeopleAddress.asp", 0, this, map);
                break;
        }
    }

    @Override
    public <T> void HttpSucceed(int method, String result, T t) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The returned addressId becomes the saved address only when none is known yet (null
            // or "0") or the default box is ticked. Otherwise the stored id is kept.
            if (MyApplication.getLoginBean().getAddressId() == null
                    || MyApplication.getLoginBean().getAddressId().equals("0") || defaultCheckBox.isChecked()) {
                LoginPreferences lp = new LoginPreferences(context);
                lp.saveValue("addressId", jsonObject.getString("addressId"));
            }
            // Result code 1 goes back to the caller. If parsing or the addressId lookup throws,
            // this step is skipped and the activity stays open.
            setResult(1);
            finish();
            closeActivityAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the JSON handling succeeded.
        loading.dismiss();
    }

    @Override
    public void HttpFail(int method) {
        // On failure the form keeps its contents, so the user can submit again.
        loading.dismiss();
    }
}
