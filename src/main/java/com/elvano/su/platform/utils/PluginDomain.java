/*
 * Sends order, login-verify and other-info requests through DomainComImpl and DomainHttpApi, and
 * passes each reply either to CallBackListenerManager events or to a callback the caller supplies.
 * A static domain selector holds one of two values and is shared across the whole process.
 * loginVerify rejects empty input before it makes any network call.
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

public class PluginDomain extends BaseTools {
	
	/**
	 * Starts at DOMAIN_FIRST and is written only by changeDomain.
	 */
	private static int domainType = PluginDomain.DOMAIN_FIRST;
	public static final int DOMAIN_FIRST = 0;
	public static final int DOMAIN_SECOND = 1;
	
	/**
	 * Only DOMAIN_FIRST or DOMAIN_SECOND are accepted; any other value, such as 5, leaves the
	 * current selection as it is.
	 */
	public static void changeDomain(int pluginDomain){
		if( DOMAIN_FIRST == pluginDomain ){
			domainType = DOMAIN_FIRST;
		}else if( DOMAIN_SECOND == pluginDomain ){
			domainType = DOMAIN_SECOND;
		}
	}
	
	public static int getDomainType(){
		return domainType;
	}
	
	
	/**
	 * gameData must be non-null because its ids are read directly. On success both the listener
	 * manager and callBack are told; on failure only callPayResult fires and callBack is never
	 * invoked.
	 */
	public static void getOrderId(String channelName , int configPid , int channelId , final String productId , final String productName , String orderId , GameData gameData , final IOrderIdSuccessCallBack callBack ) {
		String sdkId = SdkConfig.getInstance().getSdkIdByName(channelName);
		
		String serverId = gameData.getServerId();
		
		String cuid = DeviceUtil.getDeviceID( MelleRelManager.getInstance().getActivity() );
		String roleId = gameData.getRoleId();//角色
		// Time is Unix seconds as text, so 1700000000123 ms becomes "1700000000".
		String time = System.currentTimeMillis()/1000+"";
		String accountId = gameData.getAccountId();
		

		DomainComImpl.getOrderId(configPid, accountId, sdkId, serverId, channelId, cuid, productId, productName, roleId, time, orderId, new IGetOrderIdCallBack() {
			
			@Override
			public void callBack(int status, String value, String orderId) {
				if( ResultCode.SUCCESS == status ){
					CallBackListenerManager.getInstance().callGetOrderIdSuccessResult( value , status , orderId );
					String relpid = BaseTools.getRelPid(productId, value);
					callBack.onSuccess( relpid , orderId);
				}else{
					CallBackListenerManager.getInstance().callPayResult( value ,  status);
				}
			}
		});
		
	}
	
	/**
	 * Every path ends in callLoginResult: empty json or an empty token get their own local codes,
	 * and otherwise the service status and value pass through unchanged.
	 */
	public static void loginVerify( String sdkName , JSONObject json ){
		if( null != json && json.length() > 0 ){
			final String token = MelleRelComImpl.generateTokenEx( json.toString() );
			if( TextUtils.isEmpty(token) ){
				CallBackListenerManager.getInstance().callLoginResult( "login verify token is empty" , ResultCode.LOGIN_VERIFY_TOKEN_EMPTY );
				return ;
			}
			
			DomainComImpl.loginVerify(sdkName, token, new IVerifyCallBack() {
				
				@Override
				public void callBack(int status, String value) {
					CallBackListenerManager.getInstance().callLoginResult( value , status );
				}
			});
			
		}else{
			CallBackListenerManager.getInstance().callLoginResult( "login verify json is empty" , ResultCode.LOGIN_VERIFY_JSON_EMPTY );
		}
	}
	
	/**
	 * The reply needs an integer status and a string msg. Since msg is read before status is
	 * checked, even a success reply that lacks msg raises JSONException and becomes
	 * PAY_JSON_ERROR.
	 */
	public static void getOtherInfo( Map<String , String> params  , final IOtherJsonCallBack callback  ){
		IHttpRequestJsonCallBack otherCallback = new IHttpRequestJsonCallBack() {

			@Override
			public void callBack(JSONObject json) {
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

			// A non-empty single URL wins, and the URL list is used only when it is empty or null.
			String url = MelleRelUrlManager.getInstance().getOtherUrl();
			if( !TextUtils.isEmpty(url) ){
				new DomainHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, url, params, otherCallback);
			}else{
				String[] urls = MelleRelUrlManager.getInstance().getOtherUrls();
				new DomainHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, urls, params, otherCallback);
			}
	}
}
