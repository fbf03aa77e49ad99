/*
 * Checks that RequestUtils.getProductId asks /Api/getProductsByScheme on the first back end with a
 * sign the server accepts, and hands on the reply, which has status 1 and echoes the scheme id.
 */
package com.elvano.su.platform.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class RequestUtilsTest extends BackEndTest {

    @Test
    public void getProductIdAsksWithAnAcceptedSign() throws Exception {
        List<JSONObject> replies = new ArrayList<JSONObject>();
        // replies::add collects whatever JSON the call hands back.
        RequestUtils.getProductId("s9", replies::add);
        assertEquals("/Api/getProductsByScheme", first.requests.get(0).path);
        assertEquals(1, replies.get(0).getInt("status"));
        assertEquals("s9", replies.get(0).getJSONObject("data").getString("scheme_id"));
    }
}
