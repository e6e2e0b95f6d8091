// Stands in for Umeng update's com.umeng.update.UmengUpdateListener (an outside service no
// registry here serves).
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
