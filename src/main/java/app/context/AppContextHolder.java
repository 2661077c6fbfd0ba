/*
 * Holds one process-wide Context in a static field. setAppContext must run before CookieUtils
 * reads it.
 */
package app.context;

import android.content.Context;

public class AppContextHolder {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
