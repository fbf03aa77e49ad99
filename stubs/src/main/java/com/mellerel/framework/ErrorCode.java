/* Stand-in for the platform framework's error codes, which cannot be had here. */
package com.mellerel.framework;

public class ErrorCode {
    public static final int SUCCESS = 1;
    public static final int LOGIN_VERIFY_JSON_ERROR = -1;
    public static final int GET_ORDER_ID_JSON_ERROR = -2;
}
