/* Stand-in for the platform framework's SDK table, which cannot be had here: name to sdk id, filled by the host. */
package com.mellerel.framework.data;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {
    private static final SdkConfig sInstance = new SdkConfig();
    private final Map<String, String> mSdkIds = new HashMap<String, String>();

    public static SdkConfig getInstance() {
        return sInstance;
    }

    public void setSdkId(String name, String sdkId) {
        mSdkIds.put(name, sdkId);
    }

    public String getSdkIdByName(String name) {
        return mSdkIds.containsKey(name) ? mSdkIds.get(name) : "";
    }
}
