/*
 * Stand-in for the platform framework's callback manager, which cannot be had here: it stands for
 * the game's side of the callbacks and only logs each call with its arguments.
 */
package com.mellerel.framework;

import com.mellerel.framework.util.MelleRelLog;

public class CallBackListenerManager {
    private static final String TAG = "CallBackListenerManager";
    private static final CallBackListenerManager sInstance = new CallBackListenerManager();

    public static CallBackListenerManager getInstance() {
        return sInstance;
    }

    public void callLoginResult(String msg, int status) {
        MelleRelLog.d(TAG, "callLoginResult status=" + status + " msg=" + msg);
    }

    public void callPayResult(String msg, int status) {
        MelleRelLog.d(TAG, "callPayResult status=" + status + " msg=" + msg);
    }

    public void callGetOrderIdSuccessResult(String value, int status, String orderId) {
        MelleRelLog.d(TAG, "callGetOrderIdSuccessResult status=" + status + " orderId=" + orderId + " value=" + value);
    }

    public void callOtherFunctionResult(String functionName, String ext, int status) {
        MelleRelLog.d(TAG, "callOtherFunctionResult status=" + status + " functionName=" + functionName + " ext=" + ext);
    }
}
