/* Stand-in for the platform framework's login-verify callback, which cannot be had here. */
package com.mellerel.framework.platform;

public interface IVerifyCallBack {
    void callBack(int status, String value);
}
