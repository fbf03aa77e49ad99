/*
 * Stand-in for the platform framework's own login verify and order request, which cannot be had
 * here, kept small: it posts its arguments to the URL manager's URLs and calls back with the
 * reply; no domain switch, progress bar or config lookups.
 */
package com.mellerel.framework.platform;

import android.text.TextUtils;

import com.elvano.android.framework.CryptUtils;
import com.mellerel.framework.ErrorCode;
import com.mellerel.framework.IHttpRequestJsonCallBack;
import com.mellerel.framework.MelleRelHttpApi;
import com.mellerel.framework.MelleRelUrlManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MelleRelComImpl {

    public static String generateTokenEx(String json) {
        return TextUtils.isEmpty(json) ? "" : CryptUtils.base64Encode(json.getBytes());
    }

    public static void loginVerify(String uid, String token, final IVerifyCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", uid);
        params.put("token", token);
        new MelleRelHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST,
                MelleRelUrlManager.getInstance().getLoginVerifyUrls(), params, new IHttpRequestJsonCallBack() {

                    @Override
                    public void callBack(JSONObject json) {
                        if (json == null) {
                            callBack.callBack(ErrorCode.LOGIN_VERIFY_JSON_ERROR, "login verify json error");
                        } else {
                            callBack.callBack(json.optInt("status", ErrorCode.LOGIN_VERIFY_JSON_ERROR), json.toString());
                        }
                    }
                });
    }

    public static void getOrderId(int amount, String userId, String paymentSdkId, String serverId,
            int channelId, String deviceId, String productId, String productName, String roleId,
            String time, String customData, final IGetOrderIdCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("payment_sdk_id", paymentSdkId);
        params.put("server_id", serverId);
        params.put("channel_id", String.valueOf(channelId));
        params.put("amount", String.valueOf(amount));
        params.put("device_id", deviceId);
        params.put("product_id", productId);
        params.put("product_name", productName);
        params.put("game_role_id", roleId);
        params.put("time", time);
        params.put("custom_data", customData);
        new MelleRelHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST,
                MelleRelUrlManager.getInstance().getOrderIDUrls(), params, new IHttpRequestJsonCallBack() {

                    @Override
                    public void callBack(JSONObject json) {
                        if (json == null) {
                            callBack.callBack(ErrorCode.GET_ORDER_ID_JSON_ERROR, "get order id json error", "");
                        } else {
                            callBack.callBack(json.optInt("status", ErrorCode.GET_ORDER_ID_JSON_ERROR),
                                    json.toString(), json.optString("orderId"));
                        }
                    }
                });
    }
}
