/* Stand-in for the platform framework's progress bar, which cannot be had here: a ProgressDialog on the activity. */
package com.mellerel.framework.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressBarUtil {
    private static ProgressDialog sDialog;

    public static void showProgressBar(Activity activity) {
        hideProgressBar(activity);
        sDialog = ProgressDialog.show(activity, null, "Loading", true);
    }

    public static void hideProgressBar(Activity activity) {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
