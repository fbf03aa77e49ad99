/*
 * Runs the order, login-verify and other-info flows, but calls the framework's MelleRelComImpl and
 * MelleRelHttpApi directly. Results go to CallBackListenerManager or to the caller's callback. No
 * state is held, and each method starts its own asynchronous request.
 */
package com.elvano.su.platform.utils;

import android.text.TextUtils;

import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.IHttpRequestJsonCallBack;
import com.mellerel.framework.MelleRelHttpApi;
import com.mellerel.framework.MelleRelManager;
import com.mellerel.framework.MelleRelUrlManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.data.SdkConfig;
import com.mellerel.framework.platform.IGetOrderIdCallBack;
import com.mellerel.framework.platform.IVerifyCallBack;
import com.mellerel.framework.platform.MelleRelComImpl;
import com.mellerel.framework.util.DeviceUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginTools extends BaseTools {
	
	
	/**
	 * sdkId is looked up from channelName in SdkConfig. Device id, role, account and server ids
	 * come from the current activity and gameData, which must not be null. callBack runs only on
	 * SUCCESS; on any other status only the pay-result listener is notified.
	 */
	public static void getOrderId(String channelName , int configPid , int channelId , final String productId , final String productName , String orderId , GameData gameData , final IOrderIdSuccessCallBack callBack ) {
		String sdkId = SdkConfig.getInstance().getSdkIdByName(channelName);
		
		String serverId = gameData.getServerId();
		
		String cuid = DeviceUtil.getDeviceID( MelleRelManager.getInstance().getActivity() );
		String roleId = gameData.getRoleId();//角色
		// Whole seconds since the epoch, with the milliseconds dropped by integer division.
		String time = System.currentTimeMillis()/1000+"";
		String accountId = gameData.getAccountId();
		

		MelleRelComImpl.getOrderId(configPid, accountId, sdkId, serverId, channelId, cuid, productId, productName, roleId, time, orderId, new IGetOrderIdCallBack() {
			
			@Override
			public void callBack(int status, String value, String orderId) {
				if( ResultCode.SUCCESS == status ){
					CallBackListenerManager.getInstance().callGetOrderIdSuccessResult( value , status , orderId );
					// getRelPid combines the requested productId with the reply value to get the
					// id passed to onSuccess.
					String relpid = BaseTools.getRelPid(productId, value);
					callBack.onSuccess( relpid , orderId);
				}else{
					CallBackListenerManager.getInstance().callPayResult( value ,  status);
				}
			}
		});
		
	}
	
	/**
	 * A null or empty json is reported as LOGIN_VERIFY_JSON_EMPTY. A token that comes back empty
	 * is reported as LOGIN_VERIFY_TOKEN_EMPTY and returns before MelleRelComImpl.loginVerify is
	 * called.
	 */
	public static void loginVerify( String sdkName , JSONObject json ){
		if( null != json && json.length() > 0 ){
			final String token = MelleRelComImpl.generateTokenEx( json.toString() );
			if( TextUtils.isEmpty(token) ){
				CallBackListenerManager.getInstance().callLoginResult( "login verify token is empty" , ResultCode.LOGIN_VERIFY_TOKEN_EMPTY );
				return ;
			}
			
			MelleRelComImpl.loginVerify(sdkName, token, new IVerifyCallBack() {
				
				@Override
				public void callBack(int status, String value) {
					CallBackListenerManager.getInstance().callLoginResult( value , status );
				}
			});
			
		}else{
			CallBackListenerManager.getInstance().callLoginResult( "login verify json is empty" , ResultCode.LOGIN_VERIFY_JSON_EMPTY );
		}
	}
	
	public static void getOtherInfo( Map<String , String> params  , final IOtherJsonCallBack callback  ){
		IHttpRequestJsonCallBack otherCallback = new IHttpRequestJsonCallBack() {

			@Override
			public void callBack(JSONObject json) {
				// Parse errors, including missing status, msg or data keys, reach the callback as
				// PAY_JSON_ERROR with the exception info.
				if( null != json && json.length() > 0 ){
					try {
						int status = json.getInt("status");
						String msg = json.getString("msg");
						if( ResultCode.SUCCESS == status ){
							callback.onCallBack(status, json.getJSONObject("data").toString());
						}else{
							callback.onCallBack(status, msg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						callback.onCallBack(ResultCode.PAY_JSON_ERROR, getExceptionInfo(e));
					}
				}else{
					// Null or empty replies reach callback as PAY_JSON_ERROR.
					callback.onCallBack(ResultCode.PAY_JSON_ERROR, "pay json is empty");
				}
			} };

			// The single other-URL is preferred; the URL array is used only when that string is
			// empty.
			String url = MelleRelUrlManager.getInstance().getOtherUrl();
			if( !TextUtils.isEmpty(url) ){
				new MelleRelHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, url, params, otherCallback);
			}else{
				String[] urls = MelleRelUrlManager.getInstance().getOtherUrls();
				new MelleRelHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, urls, params, otherCallback);
			}
	}
}
