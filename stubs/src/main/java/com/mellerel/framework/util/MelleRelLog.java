/* Stand-in for the platform framework's logger, which cannot be had here: hands on to android.util.Log. */
package com.mellerel.framework.util;

import android.util.Log;

public class MelleRelLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
