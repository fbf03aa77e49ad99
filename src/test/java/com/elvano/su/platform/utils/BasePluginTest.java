/*
 * Checks BasePlugin's default behaviour through an empty subclass. Its hooks log their own name
 * under the subclass's class name, its queries answer false, and callOtherFunction reports status
 * 1 back to the game.
 */
package com.elvano.su.platform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mellerel.framework.data.GameData;

import java.util.Arrays;

import org.junit.Test;

public class BasePluginTest extends BackEndTest {
    /**
     * Empty, so every method called below is BasePlugin's own.
     */
    static class SamplePlugin extends BasePlugin {
    }

    @Test
    public void hooksLogUnderSubclassNameAndQueriesAnswerFalse() {
        SamplePlugin plugin = new SamplePlugin();
        plugin.login(new GameData());
        plugin.onDestroy();
        assertFalse(plugin.hasForum());
        assertFalse(plugin.hasPlatformCenter());
        assertFalse(plugin.hasCustomerService());
        assertFalse(plugin.hasFloatWindow());
        assertFalse(plugin.hasFastLogin());
        assertFalse(plugin.isGuest());
        // Order matches the calls above; hasFastLogin is logged without a ":false" suffix, and the
        // list records that exactly.
        assertEquals(Arrays.asList("login", "onDestroy", "hasForum:false", "hasPlatformCenter:false",
                "hasCustomerService:false", "hasFloatWindow:false", "hasFastLogin", "isGuest:false"),
                logs(SamplePlugin.class.getName()));
    }

    @Test
    public void callOtherFunctionAnswersWithStatusOne() {
        // The function name and ext text are expected to reach callOtherFunctionResult unchanged.
        new SamplePlugin().callOtherFunction("share", "{\"to\":\"all\"}");
        assertEquals(Arrays.asList("callOtherFunctionResult status=1 functionName=share ext={\"to\":\"all\"}"),
                results());
    }
}
