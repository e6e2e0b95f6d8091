// Stands in for Tencent XG push's com.tencent.android.tpush.XGPushClickedResult (a push service no registry
// here serves): a type the app's receiver names and never reads.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
