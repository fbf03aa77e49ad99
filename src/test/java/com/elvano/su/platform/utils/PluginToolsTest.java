/*
 * Checks PluginTools against the first back end. It covers login verify and its refusal of an
 * empty login JSON before any request, and handing a new order id to both the plug-in and the
 * game. It also checks that getOtherInfo returns data or a message, and that it follows other_url
 * when that is set.
 */
package com.elvano.su.platform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mellerel.framework.data.GameData;
import com.mellerel.framework.data.PlatformConfig;
import com.mellerel.framework.data.SdkConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class PluginToolsTest extends BackEndTest {

    /**
     * Shared with PluginDomainTest; these values appear in the expected order fields.
     */
    static GameData gameData() {
        GameData data = new GameData();
        data.setData("serverId", "3");
        data.setData("roleId", "role1");
        data.setData("accountId", "account1");
        return data;
    }

    @Test
    public void loginVerifyReportsTheServersReply() throws Exception {
        PluginTools.loginVerify("sdkA", new JSONObject().put("uid", "u1"));
        assertEquals("/Api/loginVerify", first.requests.get(0).path);
        assertEquals(Arrays.asList("callLoginResult status=1 msg={\"status\":1,\"msg\":\"sdkA\"}"), results());

        // An empty login JSON is refused with -10106 without sending anything, so exactly one
        // request exists across both servers.
        PluginTools.loginVerify("sdkA", new JSONObject());
        assertEquals("callLoginResult status=-10106 msg=login verify json is empty", results().get(1));
        assertEquals(1, first.requests.size() + second.requests.size());
    }

    @Test
    public void getOrderIdHandsOnTheNewOrderId() {
        SdkConfig.getInstance().setSdkId("channelA", "7");
        List<String> successes = new ArrayList<String>();
        BaseTools.IOrderIdSuccessCallBack callBack = (productId, orderId) -> successes.add(productId + "," + orderId);
        PluginTools.getOrderId("channelA", 6, 9, "p1", "Gems", "custom", gameData(), callBack);
        assertEquals("7", first.requests.get(0).params.get("payment_sdk_id"));
        assertEquals(Arrays.asList("p1,order1"), successes);
        // Besides the plug-in callback, the game side gets status 1 with orderId order1.
        assertTrue(results().get(0).startsWith("callGetOrderIdSuccessResult status=1 orderId=order1 "));

        // Empty product id: the callback is not called, and a status-0 reply is passed on as a pay
        // result with its JSON.
        PluginTools.getOrderId("channelA", 6, 9, "", "Gems", "custom", gameData(), callBack);
        assertEquals(1, successes.size());
        assertEquals("callPayResult status=0 msg={\"status\":0,\"msg\":\"product_id is empty\"}", results().get(1));
    }

    @Test
    public void getOtherInfoHandsOnDataOrMessage() {
        List<String> answers = new ArrayList<String>();
        BaseTools.IOtherJsonCallBack callBack = (status, info) -> answers.add(status + " " + info);
        Map<String, String> params = new HashMap<String, String>();
        params.put("k", "v");
        PluginTools.getOtherInfo(params, callBack);
        // Empty params give status 0 and "no params"; the first call gets its data echoed with
        // status 1.
        PluginTools.getOtherInfo(new HashMap<String, String>(), callBack);
        assertEquals(Arrays.asList("1 {\"k\":\"v\"}", "0 no params"), answers);
        assertEquals("/Other", first.requests.get(0).path);

        // A set other_url replaces the /Other URL built from the table, so this call reaches the
        // second server only.
        PlatformConfig.getInstance().setData("other_url", "http://localhost:" + second.getPort() + "/Other");
        PluginTools.getOtherInfo(params, callBack);
        assertEquals(2, first.requests.size());
        assertEquals(1, second.requests.size());

        first.stop();
        second.stop();
        // Both servers down and other_url unset: the callback gets -10205, and nothing is sent to
        // the game side.
        PlatformConfig.getInstance().setData("other_url", null);
        PluginTools.getOtherInfo(params, callBack);
        assertEquals("-10205 pay json is empty", answers.get(3));
        assertEquals(0, results().size());
    }
}
