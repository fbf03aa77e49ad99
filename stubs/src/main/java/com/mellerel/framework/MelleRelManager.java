/*
 * Stand-in for the platform framework's manager, which cannot be had here: it holds the activity
 * that the host sets and reads the device data and the channel id.
 */
package com.mellerel.framework;

import android.app.Activity;
import android.os.Build;

import com.mellerel.framework.data.PlatformConfig;
import com.mellerel.framework.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MelleRelManager {
    private static final MelleRelManager sInstance = new MelleRelManager();
    private Activity mActivity;

    public static MelleRelManager getInstance() {
        return sInstance;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /** The device id and model as JSON text. */
    public String getDeviceData() {
        JSONObject data = new JSONObject();
        try {
            data.put("device_id", DeviceUtil.getDeviceID(mActivity));
            data.put("model", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    public String getChannelId() {
        return PlatformConfig.getInstance().getData("channelid", "");
    }
}
