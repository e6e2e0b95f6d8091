/*
 * Reports HTTP success with code, raw body and parsed object, or failure.
 */
package com.selrirex.callback;

public interface HttpCallback {

	public <T> void HttpSucceed(final int responseCode, final String resultResponse,
			final T response);
	
	public void HttpFail(final int responseCode);

}
