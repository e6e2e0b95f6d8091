/*
 * Clickable text span in InviteFriend that draws in the tv_color_red colour without an underline
 * and, when tapped, opens TextActivity with a title extra and plays the open animation.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yufan.selrirex.R;

final class InviteFriendLinkSpan extends ClickableSpan {
    private final InviteFriend friend;

    InviteFriendLinkSpan(InviteFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onClick(View widget) {
        friend.startActivity(new Intent(friend.context, TextActivity.class)
                .putExtra("title", "邀请详情"));
        friend.openActivityAnim();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link style first; the colour and underline settings after it
        // override that default.
        super.updateDrawState(ds);
        ds.setColor(friend.context.getResources().getColor(R.color.tv_color_red));
        ds.setUnderlineText(false);
    }
}
