/* Stand-in for the platform framework's game data, which cannot be had here: key/value pairs that the host fills. */
package com.mellerel.framework.data;

import java.util.HashMap;
import java.util.Map;

public class GameData {
    private final Map<String, String> mData = new HashMap<String, String>();

    public void setData(String key, String value) {
        mData.put(key, value);
    }

    public String getData(String key, String defaultValue) {
        String value = mData.get(key);
        return value == null ? defaultValue : value;
    }

    public String getServerId() {
        return getData("serverId", "");
    }

    public String getRoleId() {
        return getData("roleId", "");
    }

    public String getAccountId() {
        return getData("accountId", "");
    }
}
