/*
 * Provides a quantity editor for a purchase, bounded by 1 and stock. The minus and plus buttons
 * step number, and ShopNumTextWatcher rejects typed values outside 1 to stock by restoring the
 * last accepted number. readNumber re-parses the text into number before each step. The watcher
 * reads numberEdit, number and stock directly, so these fields are package-private. dismiss
 * reports the final number to the IntCallback and hides the keyboard.
 */
package com.selrirex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.selrirex.callback.IntCallback;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

/**
 * custom a pop message dialog
 */
public final class ShopNumEditDialog extends AlertDialog implements OnClickListener
{
    private Context          context;
    private IntCallback actionListener;
    private Button           minButton, maxButton;
    EditText                 numberEdit;
    /**
     * Last accepted quantity; the watcher restores the field to it after a rejected entry, and
     * dismiss reports it.
     */
    int                      number = 1;
    /**
     * Inclusive upper bound, enforced by the plus button and the watcher.
     */
    int                      stock  = 1;

    public ShopNumEditDialog(Context context, int number, int stock, IntCallback actionListener)
    {
        super(context);
        this.context = context;
        this.number = number;
        this.actionListener = actionListener;
        this.stock = stock;
    }

    private Window window = null;

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /** 设置窗口背景 **/
        setContentView(R.layout.dialog_shopnumedit);
        /** 设置窗口大小、位置、动画 **/
        window = getWindow();
        window.setGravity(Gravity.CENTER);

        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this AlertDialog raise the keyboard;
        // ADJUST_PAN shifts the window so the focused field stays visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        numberEdit = (EditText) findViewById(R.id.shopNumEdit_dialog_et_num);
        minButton = ((Button) findViewById(R.id.shopNumEdit_dialog_btn_min));
        maxButton = ((Button) findViewById(R.id.shopNumEdit_dialog_btn_max));
        // Set before the watcher is attached, so the initial value does not pass through
        // ShopNumTextWatcher.
        numberEdit.setText("" + number);
        minButton.setOnClickListener(this);
        maxButton.setOnClickListener(this);
        numberEdit.addTextChangedListener(new ShopNumTextWatcher(this));

    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.shopNumEdit_dialog_btn_min:
            {
                // readNumber() reparses the field first, so the button acts on what was typed. An
                // empty field keeps the last number; a non-numeric field makes parseInt throw.
                if (readNumber() != 1)
                {
                    readNumber();
                    // E.g. the field shows 3: number becomes 2 and the field is set to "2", which
                    // fires the watcher; it accepts the value and calls readNumber again.
                    number--;
                    numberEdit.setText("" + number);
                }
                else
                {
                    ToastUtil.showToast("购买数目不能小于1~");
                }
                break;
            }
            case R.id.shopNumEdit_dialog_btn_max:
            {
                // Stops exactly at stock: with stock 5 and the field at 5 the toast appears, and
                // otherwise number goes up by one.
                if (readNumber() != stock)
                {
                    readNumber();
                    number++;
                    numberEdit.setText("" + number);
                }
                else
                {
                    ToastUtil.showToast("购买数目不能大于库存数目~");
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * An empty field leaves number unchanged and returns it; otherwise the text is parsed, stored
     * in number and returned, and non-digit text makes parseInt throw.
     */
    final int readNumber()
    {
        String text = numberEdit.getText().toString();
        if (text.length() == 0)
        {
            return number;
        }
        number = Integer.parseInt(text);
        return number;
    }

    @Override
    public final void dismiss()
    {
        // Runs on every dismiss, so the caller receives the quantity as last parsed or stepped,
        // even when the dialog is simply closed.
        if (actionListener != null)
        {
            actionListener.onIndex(number);
        }
        // peekDecorView returns null if the window's view was never created, and then there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null)
        {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
