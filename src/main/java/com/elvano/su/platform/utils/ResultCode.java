/*
 * Defines the integer result codes reported to callbacks. SUCCESS is 1, and failures are negative
 * offsets from BASE_CODE, grouped by hundreds for each operation. Login codes fall near -10100,
 * pay codes near -10200, and so on, so PAY_JSON_ERROR = -10000 - 205 = -10205.
 */
package com.elvano.su.platform.utils;

public class ResultCode {
    /**
     * All failure codes below -10000 are derived from this value, so changing it shifts every
     * failure code at once.
     */
    private static final int BASE_CODE = -10000;
    // Success
    public static final int SUCCESS = 1;
    
    // CheckVerisonFailureFunc
    public static final int CHECK_VERISON_FAILURE = BASE_CODE - 1;
    /**
     * Each correctly spelled alias, such as CHECK_VERSION_FAILURE, has the same value as its
     * misspelled partner, so either name compares equal in a status check.
     */
    public static final int CHECK_VERSION_FAILURE = CHECK_VERISON_FAILURE;
    
    // InitFunc
    public static final int INIT_UNKNOM = BASE_CODE - 11;
    public static final int INIT_UNKNOWN = INIT_UNKNOM;
    public static final int INIT_EXCEPTION = BASE_CODE - 12;
    public static final int INIT_FAILURE = BASE_CODE - 14;
    
    // Login
    public static final int LOGIN_UNKNOM = BASE_CODE - 101;
    public static final int LOGIN_UNKNOWN = LOGIN_UNKNOM;
    public static final int LOGIN_EXCEPTION = BASE_CODE - 102;
    public static final int LOGIN_FAILURE = BASE_CODE - 104;
    public static final int LOGIN_CANCEL = BASE_CODE - 105;
    public static final int LOGIN_VERIFY_JSON_EMPTY = BASE_CODE - 106;
    public static final int LOGIN_VERIFY_TOKEN_EMPTY = BASE_CODE - 107;
    
    // Pay
    public static final int PAY_UNKNOM = BASE_CODE - 201;
    public static final int PAY_UNKNOWN = PAY_UNKNOM;
    public static final int PAY_EXCEPTION = BASE_CODE - 202;
    public static final int PAY_FAILURE = BASE_CODE - 204;
    public static final int PAY_JSON_ERROR = BASE_CODE - 205;
    public static final int PAY_CANCEL = BASE_CODE - 206;
    public static final int PAY_RESULT_UNKNOW = BASE_CODE - 207;
    
    // logout
    public static final int LOGOUT_UNKNOM = BASE_CODE - 301;
    public static final int LOGOUT_UNKNOWN = LOGOUT_UNKNOM;
    public static final int LOGOUT_EXCEPTION = BASE_CODE - 302;
    public static final int LOGOUT_FAILURE = BASE_CODE - 304;
    public static final int LOGOUT_CANCEL = BASE_CODE - 305;
    
    // exit
    public static final int EXIT_UNKNOM = BASE_CODE - 401;
    public static final int EXIT_UNKNOWN = EXIT_UNKNOM;
    public static final int EXIT_EXCEPTION = BASE_CODE - 402;
    public static final int EXIT_FAILURE = BASE_CODE - 404;
    public static final int EXIT_CANCEL = BASE_CODE - 405;
    
    // extra
    public static final int EXTRA_NEGATE = 0;
    public static final int EXTRA_UNKNOWN = BASE_CODE - 501;
    public static final int EXTRA_EXCEPTION = BASE_CODE - 502;
    public static final int EXTRA_FAILURE = BASE_CODE - 504;
    public static final int EXTRA_CANCEL = BASE_CODE - 505;
    public static final int EXTRA_NEUTRAL = BASE_CODE - 506;
    public static final int EXTRA_PARAMS_FAIL = BASE_CODE - 507;
    public static final int EXTRA_RESOLVE_FAIL = BASE_CODE - 508;
}
