/* Stand-in for the platform framework's order-id callback, which cannot be had here. */
package com.mellerel.framework.platform;

public interface IGetOrderIdCallBack {
    void callBack(int status, String value, String orderId);
}
