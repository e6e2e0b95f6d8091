// Stands in for ShareSDK's cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (the share
// kit's hook, an outside service no registry here serves).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams params);
}
