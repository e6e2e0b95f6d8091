// Stands in for Umeng analytics' com.umeng.analytics.AnalyticsConfig (an outside service no
// registry here serves): analytics records nothing, so there is nothing to configure.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void enableEncrypt(boolean encrypt) {
    }
}
