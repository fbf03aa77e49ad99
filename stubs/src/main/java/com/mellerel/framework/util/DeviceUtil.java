/* Stand-in for the platform framework's device helper, which cannot be had here: the activity's ANDROID_ID. */
package com.mellerel.framework.util;

import android.app.Activity;
import android.provider.Settings;

public class DeviceUtil {
    public static String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
