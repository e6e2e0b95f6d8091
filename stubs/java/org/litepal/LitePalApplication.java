// Stands in for LitePal's org.litepal.LitePalApplication (LitePal ORM, not served by any registry
// here): the Application that hands its Context to the DataSupport replacement.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    public LitePalApplication() {
        context = this;
    }

    /**
     * Gives null until an instance exists, where LitePal's getContext throws instead.
     */
    public static Context getContext() {
        return context;
    }
}
