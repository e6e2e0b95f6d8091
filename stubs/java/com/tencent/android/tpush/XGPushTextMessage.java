// Stands in for Tencent XG push's com.tencent.android.tpush.XGPushTextMessage (a push service no
// registry here serves): the pushed message's custom content, a JSON string.
package com.tencent.android.tpush;

public class XGPushTextMessage {

    /**
     * Holds only the custom content. XG push's message also carries a title and content.
     */
    private final String customContent;

    XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
