/*
 * Receives a three-level region choice from a picker. It shows each level in its own TextView on
 * the AddTakeProductAddress screen and stores a joined regionAddress string on that screen.
 */
package com.selrirex.activity;

import android.widget.TextView;

import com.selrirex.callback.TripleStringCallback;
import com.yufan.selrirex.R;

final class AddressSelectListener implements TripleStringCallback {

    final AddTakeProductAddress address;

    AddressSelectListener(AddTakeProductAddress address) {
        this.address = address;
    }

    @Override
    public final void onResult(String firstChoose, String secondChoose, String thirdChoose) {
        // 设置选取的结果
        ((TextView) address.findViewById(R.id.addTakeProductAddress_tv_address_s1))
                .setText(firstChoose);
        ((TextView) address.findViewById(R.id.addTakeProductAddress_tv_address_s2))
                .setText(secondChoose);
        ((TextView) address.findViewById(R.id.addTakeProductAddress_tv_address_s3))
                .setText(thirdChoose);
        // 设置地址
        if (firstChoose.equals(secondChoose)) {
            // When the first two levels match, only one copy is kept, so A, A, B gives AB. When
            // the last two match, A, B, B gives AB. Otherwise all three are joined, so A, B, C
            // gives ABC.
            address.regionAddress = firstChoose + thirdChoose;
        } else if (secondChoose.equals(thirdChoose)) {
            address.regionAddress = firstChoose + secondChoose;
        } else {
            address.regionAddress = firstChoose + secondChoose + thirdChoose;
        }
    }

}
