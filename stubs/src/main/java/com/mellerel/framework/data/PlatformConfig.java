/* Stand-in for the platform framework's settings, which cannot be had here: key/value pairs that the host fills. */
package com.mellerel.framework.data;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final PlatformConfig sInstance = new PlatformConfig();
    private final Map<String, String> mData = new HashMap<String, String>();

    public static PlatformConfig getInstance() {
        return sInstance;
    }

    /** A null value unsets the key. */
    public void setData(String key, String value) {
        mData.put(key, value);
    }

    public String getData(String key, String defaultValue) {
        String value = mData.get(key);
        return value == null ? defaultValue : value;
    }
}
