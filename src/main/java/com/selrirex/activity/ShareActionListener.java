package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Receives share results for the accounts safety handler. Completion and cancel are ignored, and
 * an error has no visible effect.
 */
final class ShareActionListener implements PlatformActionListener {

    /** The activity to handle a share dialog. */
    private final AccountsSafetyHandler host;

    /** Create an action listener. */
    ShareActionListener(final AccountsSafetyHandler intentHost) {
        host = intentHost;
    }

    @Override
    public final void onError(final Platform platform, final int action, final Throwable throwable) {
        // The failure message is built but not used.
        new StringBuilder("关注失败").append(throwable.getMessage());
    }

    @Override
    public final void onComplete(final Platform platform, final int action, final HashMap<String, Object> data) {
    }

    @Override
    public final void onCancel(final Platform platform, final int action) {
    }
}
