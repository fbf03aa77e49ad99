/* Stand-in for the platform framework's shared constants, which cannot be had here. */
package com.mellerel.framework;

public class MelleRelPublicVariables {
    public static final String STAT_EVENT_LOGIN_VERIFY_BEGIN = "login_verify_begin";
    public static final String OSDK_CONFIG_ID = "osdk_config_id";
    public static final int SP_URL_TYPE_CHINA = 1;
    public static final int SP_URL_TYPE_TEST = 2;
    /** The URL table in use; the host may change it. */
    public static int SP_URL_TYPE = SP_URL_TYPE_CHINA;
}
