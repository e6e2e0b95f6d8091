// Stands in for Tencent XG push's com.tencent.android.tpush.XGPushShowedResult (a push service no registry
// here serves): a type the app's receiver names and never reads.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
