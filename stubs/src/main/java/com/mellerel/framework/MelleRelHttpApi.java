/*
 * Stand-in for the platform framework's HTTP client, which cannot be had here: a synchronous
 * form-encoded POST over HttpURLConnection whose reply is parsed as a JSONObject; null when no
 * JSON could be had.
 */
package com.mellerel.framework;

import com.mellerel.framework.util.MelleRelLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class MelleRelHttpApi {
    private static final String TAG = "MelleRelHttpApi";

    public enum MelleRelHttpMethod {
        POST
    }

    public void send(MelleRelHttpMethod method, String url, Map<String, String> params,
            IHttpRequestJsonCallBack callBack) {
        callBack.callBack(request(url, null, params));
    }

    /** Tries the URLs in turn until one answers with JSON. */
    public void send(MelleRelHttpMethod method, String[] urls, Map<String, String> params,
            IHttpRequestJsonCallBack callBack) {
        JSONObject json = null;
        for (int i = 0; i < urls.length && json == null; i++) {
            json = request(urls[i], null, params);
        }
        callBack.callBack(json);
    }

    public void send(MelleRelHttpMethod method, String url, Map<String, String> header,
            Map<String, String> params, IHttpRequestJsonCallBack callBack) {
        callBack.callBack(request(url, header, params));
    }

    public JSONObject sendSync(MelleRelHttpMethod method, String url, Map<String, String> header,
            Map<String, String> params) {
        return request(url, header, params);
    }

    private static JSONObject request(String url, Map<String, String> header, Map<String, String> params) {
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String value = param.getValue() == null ? "" : param.getValue();
                    body.append(body.length() == 0 ? "" : "&")
                            .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (header != null) {
                for (Map.Entry<String, String> field : header.entrySet()) {
                    connection.setRequestProperty(field.getKey(), field.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(in.hasNext() ? in.next() : "");
            }
        } catch (Exception e) {
            MelleRelLog.d(TAG, url + " gave no JSON: " + e);
            return null;
        }
    }
}
