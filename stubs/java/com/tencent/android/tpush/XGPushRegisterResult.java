// Stands in for Tencent XG push's com.tencent.android.tpush.XGPushRegisterResult (a push service no registry
// here serves): a type the app's receiver names and never reads.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
