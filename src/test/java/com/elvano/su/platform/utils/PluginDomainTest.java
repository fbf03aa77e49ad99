/*
 * Checks PluginDomain. changeDomain decides which of the two back ends a DomainHttpApi request
 * reaches, and loginVerify, getOrderId and getOtherInfo send the expected fields to the active
 * domain. Their replies or failures are turned into game-side results, and loginVerify also shows
 * a progress dialog and hides it again. Request counts on each server show where calls went.
 */
package com.elvano.su.platform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.elvano.android.framework.CryptUtils;
import com.mellerel.framework.IHttpRequestJsonCallBack;
import com.mellerel.framework.MelleRelHttpApi;
import com.mellerel.framework.MelleRelManager;
import com.mellerel.framework.MelleRelPublicVariables;
import com.mellerel.framework.MelleRelUrlManager;
import com.mellerel.framework.data.PlatformConfig;
import com.mellerel.framework.data.SdkConfig;
import com.mellerel.framework.platform.MelleRelComImpl;
import com.mellerel.framework.url.China;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PluginDomainTest extends BackEndTest {

    @Test
    public void changeDomainPicksTheDomainThatIsSentTo() {
        // Switching to the China table, aimed at the same two servers, shows that the choice
        // follows the domain and not the table.
        MelleRelPublicVariables.SP_URL_TYPE = MelleRelPublicVariables.SP_URL_TYPE_CHINA;
        China.URLS[0] = new String[] { "127.0.0.1:" + first.getPort(), "localhost:" + second.getPort() };
        String[] urls = MelleRelUrlManager.getInstance().getOtherUrls();
        Map<String, String> params = new HashMap<String, String>();
        // Replies don't matter here, only which server was asked.
        IHttpRequestJsonCallBack ignore = json -> { };

        PluginDomain.changeDomain(PluginDomain.DOMAIN_SECOND);
        new DomainHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, urls, params, ignore);
        // A value other than the two constants is expected to leave requests going to the second
        // back end: two requests there and none on the first.
        PluginDomain.changeDomain(7);
        new DomainHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, urls, params, ignore);
        assertEquals(0, first.requests.size());
        assertEquals(2, second.requests.size());

        PluginDomain.changeDomain(PluginDomain.DOMAIN_FIRST);
        new DomainHttpApi().send(MelleRelHttpApi.MelleRelHttpMethod.POST, urls, params, ignore);
        assertEquals(1, first.requests.size());
    }

    @Test
    public void loginVerifySendsTokenAndDeviceData() throws Exception {
        String login = new JSONObject().put("uid", "u1").toString();
        PluginDomain.loginVerify("sdkA", new JSONObject(login));
        Map<String, String> sent = first.requests.get(0).params;
        assertEquals("sdkA", sent.get("user_id"));
        // The token is expected to be generateTokenEx of the same JSON text, so the JSON must
        // serialise identically on both sides.
        assertEquals(MelleRelComImpl.generateTokenEx(login), sent.get("token"));
        assertEquals(CryptUtils.base64Encode(MelleRelManager.getInstance().getDeviceData().getBytes()), sent.get("data"));
        // The reply JSON, in which the server echoes the user id as msg, is passed on as the login
        // result.
        assertEquals(Arrays.asList("callLoginResult status=1 msg={\"status\":1,\"msg\":\"sdkA\"}"), results());
        // A progress dialog was shown for the request and must be dismissed once the reply is
        // handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());

        // With the active back end down, status -1 is expected, and the dialog must still be
        // dismissed.
        first.stop();
        PluginDomain.loginVerify("sdkA", new JSONObject(login));
        assertTrue(results().get(1).startsWith("callLoginResult status=-1 "));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void getOrderIdSendsTheOrderFields() {
        SdkConfig.getInstance().setSdkId("channelA", "7");
        PlatformConfig.getInstance().setData("channelid", "77");
        List<String> successes = new ArrayList<String>();
        BaseTools.IOrderIdSuccessCallBack callBack = (productId, orderId) -> successes.add(productId + "," + orderId);
        // Channel argument 0 means the configured channelid 77 is sent; server 3, account1 and
        // role1 come from gameData.
        PluginDomain.getOrderId("channelA", 6, 0, "p1", "Gems", "custom", PluginToolsTest.gameData(), callBack);
        Map<String, String> sent = first.requests.get(0).params;
        assertEquals("account1 7 3 77 6 p1 Gems role1 custom 1.0 0",
                String.join(" ", sent.get("user_id"), sent.get("payment_sdk_id"), sent.get("server_id"),
                        sent.get("channel_id"), sent.get("amount"), sent.get("product_id"), sent.get("product_name"),
                        sent.get("game_role_id"), sent.get("custom_data"), sent.get("version"),
                        sent.get(MelleRelPublicVariables.OSDK_CONFIG_ID)));
        // scheme_id is left out entirely while it is unset in the config.
        assertFalse(sent.containsKey("scheme_id"));

        PlatformConfig.getInstance().setData("scheme_id", "s9");
        // A channel argument of 9 overrides the configured 77, and a set scheme_id is sent. The
        // success callback then gets "s9_p1" instead of "p1".
        PluginDomain.getOrderId("channelA", 6, 9, "p1", "Gems", "custom", PluginToolsTest.gameData(), callBack);
        sent = first.requests.get(1).params;
        assertEquals("s9", sent.get("scheme_id"));
        assertEquals("9", sent.get("channel_id"));
        assertEquals(Arrays.asList("p1,order1", "s9_p1,order2"), successes);

        first.stop();
        // No reply: the success callback is not called, and status -2 goes to the game as a pay
        // result. Index 2 is used because two entries were logged earlier.
        PluginDomain.getOrderId("channelA", 6, 9, "p1", "Gems", "custom", PluginToolsTest.gameData(), callBack);
        assertEquals(2, successes.size());
        assertTrue(results().get(2).startsWith("callPayResult status=-2 "));
    }

    @Test
    public void getOtherInfoAsksTheActiveDomain() {
        List<String> answers = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("k", "v");
        // Only the second back end is expected to be asked, at /Other.
        PluginDomain.changeDomain(PluginDomain.DOMAIN_SECOND);
        PluginDomain.getOtherInfo(params, (status, info) -> answers.add(status + " " + info));
        assertEquals(0, first.requests.size());
        assertEquals("/Other", second.requests.get(0).path);
        // Status 1 with the reply's data, which the server echoes from the params.
        assertEquals(Arrays.asList("1 {\"k\":\"v\"}"), answers);

        second.stop();
        // With the asked server down, the callback gets -10205 and this message.
        PluginDomain.getOtherInfo(params, (status, info) -> answers.add(status + " " + info));
        assertEquals("-10205 pay json is empty", answers.get(1));
    }
}
