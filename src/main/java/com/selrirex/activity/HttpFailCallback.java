/*
 * Retry callback of the HTTP retry dialog; it sends the same work again through
 * PushWorks.pushWork.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

/**
 * 发布作品
 */
final class HttpFailCallback implements HttpRetryDialog.RetryListener {
	final PushWorks pushWorks;
	
	HttpFailCallback(PushWorks pushWorks) {
		this.pushWorks = pushWorks;
	}

	@Override
	public final void onRetry() {
		// Loading is shown again before the work is sent once more.
		pushWorks.loading.show();
		pushWorks.pushWork();
	}
}
