/*
 * Stand-in for the JPush SDK (not served by any registry here). No push server is reached: the
 * start and the alias that the app sets for the user are written to the log.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void init(Context context) {
        Log.i("JPushInterface", "init " + context.getPackageName());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPushInterface", "alias #" + sequence + " " + alias);
    }
}
