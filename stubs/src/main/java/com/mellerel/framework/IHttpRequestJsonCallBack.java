/* Stand-in for the platform framework's HTTP reply callback, which cannot be had here. */
package com.mellerel.framework;

import org.json.JSONObject;

public interface IHttpRequestJsonCallBack {
    void callBack(JSONObject json);
}
