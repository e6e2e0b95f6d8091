/*
 * Runnable that looks up a fixed host name with UrlsConfig.GetInetAddress and writes the result to
 * MyApplication.IpAddress.
 */
package com.selrirex.activity;

import com.selrirex.utils.UrlsConfig;

final class IpAddressResolverTwo implements Runnable {

    @Override
    public void run() {
        MyApplication.IpAddress = UrlsConfig
                .GetInetAddress("www.service-host.example");
    }

}
