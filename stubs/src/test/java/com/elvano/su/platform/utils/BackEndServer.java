/*
 * Stand-in for a game's back end, for tests only: a small HTTP server on 127.0.0.1 and a free port
 * that keeps the requests it received and answers from what it was sent.
 */
package com.elvano.su.platform.utils;

import com.elvano.android.framework.CryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BackEndServer {
    /** The suffix that the back end shares with RequestUtils for the product sign. */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final HttpServer mServer;
    private int mOrderCount = 0;

    public BackEndServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(path, params));
        byte[] reply;
        try {
            reply = answer(path, params).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
        String refused = null;
        JSONObject reply = new JSONObject().put("status", 1).put("msg", "ok");
        if (path.equals("/Api/loginVerify")) {
            if (isEmpty(params.get("token"))) {
                refused = "token is empty";
            } else {
                reply.put("msg", params.get("user_id"));
            }
        } else if (path.equals("/Api/getOrderId")) {
            if (isEmpty(params.get("product_id"))) {
                refused = "product_id is empty";
            } else {
                reply.put("orderId", "order" + (++mOrderCount));
                if (!isEmpty(params.get("scheme_id"))) {
                    reply.put("rel_pid", params.get("scheme_id") + "_" + params.get("product_id"));
                }
            }
        } else if (path.equals("/Other")) {
            if (params.isEmpty()) {
                refused = "no params";
            } else {
                reply.put("data", new JSONObject(params));
            }
        } else if (path.equals("/Api/getProductsByScheme")) {
            String schemeId = params.get("scheme_id");
            if (schemeId == null || !CryptUtils.getMD5(schemeId + SIGN_KEY).equals(params.get("sign"))) {
                refused = "sign error";
            } else {
                reply.put("data", new JSONObject().put("scheme_id", schemeId));
            }
        } else {
            refused = "unknown path";
        }
        return refused == null ? reply : new JSONObject().put("status", 0).put("msg", refused);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
