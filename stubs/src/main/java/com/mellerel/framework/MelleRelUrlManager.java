/*
 * Stand-in for the platform framework's URL manager, which cannot be had here: it builds the
 * request URLs from row 0 of the active URL table, one per domain, first domain first.
 */
package com.mellerel.framework;

import com.mellerel.framework.data.PlatformConfig;
import com.mellerel.framework.url.China;
import com.mellerel.framework.url.Test;

public class MelleRelUrlManager {
    private static final MelleRelUrlManager sInstance = new MelleRelUrlManager();

    public static MelleRelUrlManager getInstance() {
        return sInstance;
    }

    public String[] getLoginVerifyUrls() {
        return getUrls("/Api/loginVerify");
    }

    public String[] getOrderIDUrls() {
        return getUrls("/Api/getOrderId");
    }

    public String[] getOtherUrls() {
        return getUrls("/Other");
    }

    public String getOtherUrl() {
        return PlatformConfig.getInstance().getData("other_url", "");
    }

    private static String[] getUrls(String path) {
        String[] domains = MelleRelPublicVariables.SP_URL_TYPE == MelleRelPublicVariables.SP_URL_TYPE_TEST
                ? Test.URLS[0] : China.URLS[0];
        String[] urls = new String[domains.length];
        for (int i = 0; i < domains.length; i++) {
            urls[i] = "http://" + domains[i] + path;
        }
        return urls;
    }
}
