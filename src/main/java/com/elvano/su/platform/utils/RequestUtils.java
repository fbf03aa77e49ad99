/*
 * Asks the server for the products of a scheme by posting a scheme id and an MD5 signature to
 * addresses built from the other-info URLs. The JSON reply is handed to IProductCallback unparsed.
 */
package com.elvano.su.platform.utils;

import com.mellerel.framework.IHttpRequestJsonCallBack;
import com.mellerel.framework.MelleRelHttpApi;
import com.mellerel.framework.MelleRelUrlManager;
import com.mellerel.framework.util.MelleRelLog;
import com.elvano.android.framework.CryptUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestUtils {
	
	public static void getProductId(String schemeId , final IProductCallback callback){
		MelleRelLog.d("RequestUtils", "getProductId-"+schemeId);
		String[] urls = MelleRelUrlManager.getInstance().getOtherUrls();
		for( int i = 0 ; i < urls.length ; i++ ){
			// Every "Other" in each URL is rewritten in place, so ".../Other" becomes
			// ".../Api/getProductsByScheme".
			urls[i] = urls[i].replace("Other", "Api/getProductsByScheme");
		}
		
		Map<String , String> params = new HashMap<String, String>();
		params.put("scheme_id", schemeId);
		// The signature is the MD5 of schemeId followed by a fixed key string.
		params.put("sign", CryptUtils.getMD5( schemeId + "YOUR_SIGN_KEY" ) );
		new MelleRelHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, urls, params, new IHttpRequestJsonCallBack() {
			
			@Override
			public void callBack(JSONObject json) {
				callback.onFinish(json);
			}
		});
	}
	
	public static interface IProductCallback{
		void onFinish(JSONObject json);
	}
	
}
