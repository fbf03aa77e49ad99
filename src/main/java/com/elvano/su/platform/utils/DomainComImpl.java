/*
 * Runs two server calls through DomainHttpApi, which rewrites each request's domain before
 * sending: login verification and order-id retrieval. Both build a POST parameter map that carries
 * the Base64-encoded device data under "data" and take a URL list from MelleRelUrlManager, of
 * which DomainHttpApi uses only the first. Both answer through the caller's callback from inside
 * an IHttpRequestJsonCallBack. loginVerify also logs a stat event and shows a progress bar on the
 * manager's Activity, which its response handler hides again; getOrderId shows none. Neither
 * method returns a value, so callers get results only through their callbacks.
 */
package com.elvano.su.platform.utils;

import com.mellerel.framework.ErrorCode;
import com.mellerel.framework.IHttpRequestJsonCallBack;
import com.mellerel.framework.MelleRelHttpApi;
import com.mellerel.framework.MelleRelManager;
import com.mellerel.framework.MelleRelPublicVariables;
import com.mellerel.framework.MelleRelUrlManager;
import com.mellerel.framework.data.PlatformConfig;
import com.mellerel.framework.platform.IGetOrderIdCallBack;
import com.mellerel.framework.platform.IVerifyCallBack;
import com.mellerel.framework.util.ProgressBarUtil;
import com.mellerel.framework.util.MelleRelLog;
import com.mellerel.framework.util.MelleRelStatLog;
import com.elvano.android.framework.CryptUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过DomainHttpApi进行登录验证与订单号获取
 */
public class DomainComImpl  {
    private static final String sLogTag = DomainComImpl.class.getName();
    /**
     * 登录验证
     * 
     * @param uid
     * @param token
     */
    public static void loginVerify(String uid, String token, final IVerifyCallBack callBack) {
        MelleRelLog.d(sLogTag, "loginVerify");
        MelleRelStatLog.log(MelleRelStatLog.StatType.CUSTOM, 
                MelleRelPublicVariables.STAT_EVENT_LOGIN_VERIFY_BEGIN,
                "", "");
        MelleRelLog.d(sLogTag, "loginVerify: 打开progressBar");
        ProgressBarUtil.showProgressBar(
                MelleRelManager.getInstance().getActivity());
        // 拼装http参数

        MelleRelLog.d(sLogTag, "loginVerify: 开始拼接http参数");
        Map<String, String> loginParam = new HashMap<String, String>();
        loginParam.put("user_id", uid);
        loginParam.put("token", token);
        // getBytes() with no argument uses the platform's default charset before Base64 encoding.
        loginParam.put("data", CryptUtils.base64Encode(MelleRelManager.getInstance().getDeviceData().getBytes()));
        // Only the key set is logged, so the user id and token values do not appear in this line.
        MelleRelLog.d(sLogTag, "loginParam=" + loginParam.keySet().toString());
        String[] urls = MelleRelUrlManager.getInstance().getLoginVerifyUrls();
        MelleRelLog.d(sLogTag, "loginVerify: 拼接完毕，开始http请求");
        // A new DomainHttpApi is created for each call, so its cached domains are resolved again
        // for each request.
        new DomainHttpApi().send(
                MelleRelHttpApi.MelleRelHttpMethod.POST,
                urls, loginParam,
                new IHttpRequestJsonCallBack() {

                    @Override
                    public void callBack(JSONObject obj) {
                        MelleRelLog.d(sLogTag, "loginVerify: http回调");
                        // status starts at -1 but is always overwritten, either by the parsed
                        // value or by LOGIN_VERIFY_JSON_ERROR in the catch.
                        int status = -1;
                        String msg = "";
                        try {
                            
                            MelleRelLog.d(sLogTag, "loginVerify: 开始解析static msg");
                            status = obj.getInt("status");
                            msg = obj.getString("msg");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response with a valid status but no msg also lands here, so its
                            // status is replaced by LOGIN_VERIFY_JSON_ERROR. A null obj lands here
                            // too, through the resulting exception.
                            msg = e
                                    .getMessage();
                            MelleRelLog.d(sLogTag, "loginVerify: 登录验证失败");
                            status = ErrorCode.LOGIN_VERIFY_JSON_ERROR;
                        }
                        if (status == ErrorCode.SUCCESS) {
                            // On success the callback gets the whole response text instead of msg,
                            // so any extra fields in the server's JSON reach the caller.
                            msg = obj.toString();
                            MelleRelLog.d(sLogTag, "loginVerify: 登录验证成功");
                        }
                        // The callback runs before the progress bar is hidden. If callBack is
                        // null, the bar is still hidden.
                        if (callBack != null) {
                            MelleRelLog.d(sLogTag, "loginVerify: 开始调用httpcallback");
                            callBack.callBack(status, msg);
                        }
                        MelleRelLog.d(sLogTag, "loginVerify: 关闭progressBar");
                        ProgressBarUtil.hideProgressBar(MelleRelManager.getInstance().getActivity());
                    }
                });
    }

    /**
     * 获取SDK的订单号
     * 
     * @param amount 金额
     * @param userId sdk userID
     * @param paymentSdkId 支付SDK ID
     * @param serverId 服务器ID
     * @param channelId 渠道ID，为0时使用SDK的渠道ID
     * @param deviceId 设备ID
     * @param productId 商品ID
     * @param productName 商品名称
     * @param roleId 角色ID
     * @param time 时间字符串
     * @param customData 自定义数据
     * 
     * @param callBack 回调
     */
    public static void getOrderId(int amount, 
            String userId,
            String paymentSdkId,
            String serverId,
            int channelId,
            String deviceId,
            String productId,
            String productName,
            String roleId,
            String time,
            String customData,
            final IGetOrderIdCallBack callBack) {
        MelleRelLog.d(sLogTag, "getOrderId");
        MelleRelLog.d(sLogTag, "getOrderId: 开始拼接http参数");
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        // The config id comes from PlatformConfig and defaults to "0" when unset.
        params.put(MelleRelPublicVariables.OSDK_CONFIG_ID,
                PlatformConfig.getInstance().getData(
                        MelleRelPublicVariables.OSDK_CONFIG_ID, 
                        "0"));
        params.put("payment_sdk_id", paymentSdkId);
        params.put("server_id", serverId);
        // 0 means use the manager's channel id. Any other value is sent as its decimal text, e.g.
        // 7 becomes "7".
        params.put("channel_id", 
                channelId == 0 ? MelleRelManager.getInstance().getChannelId() : String.valueOf(channelId));
        params.put("amount", String.valueOf(amount));
        params.put("device_id", deviceId);
        params.put("version", "1.0");
        params.put("product_id", productId);
        params.put("product_name", productName);
        params.put("game_role_id", roleId);
        params.put("time", time);
        params.put("custom_data", customData);
        params.put("data", CryptUtils.base64Encode(MelleRelManager.getInstance().getDeviceData().getBytes()));
        
        // 配置了scheme_id时加入该参数
        if (!PlatformConfig.getInstance().getData("scheme_id", "").equals("")) {
            params.put("scheme_id", 
                    PlatformConfig.getInstance().getData("scheme_id", ""));
        }
        
        // Unlike loginVerify, this logs the full map, values included.
        MelleRelLog.d(sLogTag, "payParam=" + params.toString());
        String[] urls = MelleRelUrlManager.getInstance().getOrderIDUrls();
        MelleRelLog.d(sLogTag, "getOrderId: 拼接http参数结束，开始http请求");
        // No progress bar is shown for this request, and only the first URL of getOrderIDUrls is
        // used.
        new DomainHttpApi().send(
                MelleRelHttpApi.MelleRelHttpMethod.POST,
                urls,
                params, 
                new IHttpRequestJsonCallBack() {
                    
                    @Override
                    public void callBack(JSONObject obj) {
                        MelleRelLog.d(sLogTag, "getOrderId: http回调");
                        // On a non-success status only msg is read and orderId stays "". On
                        // success msg stays "". Any exception, including one from a null response,
                        // sets ret to GET_ORDER_ID_JSON_ERROR and msg to the exception message.
                        int ret = 0;
                        String msg = "";
                        String orderId = "";
                        try {
                            MelleRelLog.d(sLogTag, "getOrderId: 开始解析static msg orderid");
                            ret = obj.getInt("status");
                            if (ret != ErrorCode.SUCCESS) {
                                MelleRelLog.d(sLogTag, "getOrderId: 获取订单号失败");
                                msg = obj.getString("msg");
                            } else {
                                orderId = obj.getString("orderId");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MelleRelLog.d(sLogTag, "getOrderId: 解析崩溃获取订单号失败");
                            ret = ErrorCode.GET_ORDER_ID_JSON_ERROR;
                            msg = e.getMessage();
                        }
                        // obj is concatenated directly, so a null response is logged as "null"
                        // rather than throwing.
                        MelleRelLog.d(sLogTag, "json result :" + obj + ",status=" + ret + ", msg=" + msg);

                        if (callBack != null) {
                            MelleRelLog.d(sLogTag, "getOrderId: http回调");
                            // Whenever a response object exists, its full text is passed instead
                            // of msg, so the parsed msg reaches the callback only when obj is
                            // null. orderId is set only on the success path.
                            callBack.callBack(ret, (null == obj ? msg : obj.toString()), orderId);
                        }

                    }
                });
    }
}
