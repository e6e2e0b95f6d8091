/*
 * Checks each edit of the quantity field in ShopNumEditDialog. Empty text is ignored. A value
 * below 1 or above the dialog's stock shows a toast and puts back the dialog's last number. A
 * value in range is stored through readNumber.
 */
package com.selrirex.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrirex.utils.ToastUtil;

final class ShopNumTextWatcher implements TextWatcher
{

    final ShopNumEditDialog dialog;

    ShopNumTextWatcher(ShopNumEditDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable arg0)
    {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // An empty field is allowed while typing, and the dialog keeps its previous number.
        if (s.length() == 0)
        {
            return;
        }

        // Text that is not a plain integer, or one beyond int range such as "99999999999", makes
        // parseInt throw NumberFormatException.
        int number = Integer.parseInt(String.valueOf(s));
        if (number <= 0)
        {
            ToastUtil.showToast("购买数目不能小于1~");
            // setText runs this method again with the restored value; e.g. stock 5, typing 9
            // restores "3", which passes and reaches readNumber.
            dialog.numberEdit.setText("" + dialog.number);
        }
        else if (number > dialog.stock)
        {
            ToastUtil.showToast("购买数目不能大于库存数目~");
            dialog.numberEdit.setText("" + dialog.number);
        }
        else
        {
            dialog.readNumber();
        }

    }

}
