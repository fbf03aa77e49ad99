/*
 * Extends MelleRelHttpApi so that each request sent through these overloads, single URL or URL
 * array, sync or async, has its domain rewritten by getDomain before the parent sends it. The
 * header-less overloads pass a null header to the header overloads, and the array overloads keep
 * only urls[0]. getDomain picks an active and a backup domain from the China or Test URL table
 * according to SP_URL_TYPE and PluginDomain's domain type. It Base64-decodes them when it can,
 * caches them on the instance, and puts the active domain in place of the backup in URLs that lack
 * the active one.
 */
package com.elvano.su.platform.utils;

import android.text.TextUtils;

import com.mellerel.framework.IHttpRequestJsonCallBack;
import com.mellerel.framework.MelleRelHttpApi;
import com.mellerel.framework.MelleRelPublicVariables;
import com.mellerel.framework.url.China;
import com.mellerel.framework.url.Test;
import com.mellerel.framework.util.MelleRelLog;
import com.elvano.android.framework.crypt.Base64;

import java.util.Map;

import org.json.JSONObject;

public class DomainHttpApi extends MelleRelHttpApi {
    /**
     * Built from MelleRelHttpApi, so this class logs under the parent's simple name.
     */
    private static final String TAG = MelleRelHttpApi.class.getSimpleName();

    /**
     * Filled on the first getDomain call that needs it and reused afterwards. Each instance keeps
     * its own pair.
     */
    private String activeDomain = null;
    private String backupDomain = null;

    @Override
	public void send(MelleRelHttpMethod method, String url, Map<String, String> params, 
					   IHttpRequestJsonCallBack callBack) {
        send(method, url, null, params, callBack);
	}

    @Override
	public void send(MelleRelHttpMethod method, String[] urls, Map<String, String> params, 
					   IHttpRequestJsonCallBack callBack) {
        send(method, urls, null, params, callBack);
	}

	public JSONObject sendSync(MelleRelHttpMethod method, String url, Map<String, String> params) {
		return sendSync(method, url, null, params);
	}

	public JSONObject sendSync(MelleRelHttpMethod method, String[] urls, Map<String, String> params) {
		return sendSync(method, urls, null, params);
	}
	
	@Override
	public void send(MelleRelHttpMethod method, String url, Map<String, String> header,
					Map<String, String> params, IHttpRequestJsonCallBack callBack) {
        url = getDomain(url);
        super.send(method, url, header, params, callBack);

	}

	public void send(MelleRelHttpMethod method, String[] urls, Map<String, String> header,
					Map<String, String> params, IHttpRequestJsonCallBack callBack) {
	    // Only the first URL is rewritten and sent, and later entries in urls are not tried here.
	    String url = getDomain(urls[0]);
        super.send(method, url, header, params, callBack);
	}
	
	@Override
    public JSONObject sendSync(MelleRelHttpMethod method, String url, Map<String, String> header,
            Map<String, String> params) {
        url = getDomain(url);
        return super.sendSync(method, url, header, params);
    }
	
    public JSONObject sendSync(MelleRelHttpMethod method, String[] urls, Map<String, String> header,
            Map<String, String> params) {
	    String url = getDomain(urls[0]);
        return super.sendSync(method, url, header, params);
    }
	
    // 按域名类型把url中的备用域名替换为实际域名
    private String getDomain(String url){
        // Logged under the literal tag "result", not TAG.
        MelleRelLog.d("result", "original url：" + url);
        if(MelleRelPublicVariables.SP_URL_TYPE == MelleRelPublicVariables.SP_URL_TYPE_CHINA){

            // Both domains are reloaded if either is null or empty, so a partly filled pair is
            // rebuilt rather than used.
            if(TextUtils.isEmpty(activeDomain)||TextUtils.isEmpty(backupDomain)){
                // DOMAIN_SECOND swaps which column of URLS[0] counts as active and which as
                // backup.
                if(PluginDomain.DOMAIN_SECOND == PluginDomain.getDomainType()){
                    activeDomain = China.URLS[0][1];
                    backupDomain = China.URLS[0][0];
                }else{
                    activeDomain = China.URLS[0][0];
                    backupDomain = China.URLS[0][1];
                }
                // If decoding throws, the values keep whatever they held at that point: raw table
                // text, or a decoded active domain beside a raw backup if only the second decode
                // fails.
                try{
                    activeDomain = new String(Base64.decode(activeDomain));
                    backupDomain = new String(Base64.decode(backupDomain));
                }catch(Exception e){
                    MelleRelLog.d(TAG, "老framework没有做base64加密");
                }
            }
        }else if(MelleRelPublicVariables.SP_URL_TYPE == MelleRelPublicVariables.SP_URL_TYPE_TEST){
            if(TextUtils.isEmpty(activeDomain)||TextUtils.isEmpty(backupDomain)){
                if(PluginDomain.DOMAIN_SECOND == PluginDomain.getDomainType()){
                    activeDomain = Test.URLS[0][1];
                    backupDomain = Test.URLS[0][0];
                }else{
                    activeDomain = Test.URLS[0][0];
                    backupDomain = Test.URLS[0][1];
                }
                try{
                    activeDomain = new String(Base64.decode(activeDomain));
                    backupDomain = new String(Base64.decode(backupDomain));
                }catch(Exception e){
                    MelleRelLog.d(TAG, "老framework没有做base64加密");
                }
            }
        }else{
            // Any other URL type skips rewriting and leaves the cached pair untouched.
            return url;
        }
        // E.g. with active A and backup B, a URL containing A is returned as is, and one
        // containing B has every B replaced by A. A URL with neither comes back unchanged.
        if(url.contains(activeDomain)){
            return url;
        }else{
            return url.replace(backupDomain, activeDomain);
        }
    }
}
