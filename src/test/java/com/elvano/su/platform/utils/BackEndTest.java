package com.elvano.su.platform.utils;

import android.app.Activity;

import com.mellerel.framework.MelleRelManager;
import com.mellerel.framework.MelleRelPublicVariables;
import com.mellerel.framework.data.PlatformConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Sets up what the host sets before a plug-in runs: an activity, row 0 of the test URL table as
 * two back ends (127.0.0.1 first, localhost second) and an empty platform config.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackEndTest {
    protected BackEndServer first;
    protected BackEndServer second;

    @Before
    public void startBackEnds() throws IOException {
        first = new BackEndServer();
        second = new BackEndServer();
        // SP_URL_TYPE is a shared static that a test may switch to the China table, so it is set
        // back to the Test table each time.
        MelleRelPublicVariables.SP_URL_TYPE = MelleRelPublicVariables.SP_URL_TYPE_TEST;
        com.mellerel.framework.url.Test.URLS[0] = new String[] {
                "127.0.0.1:" + first.getPort(), "localhost:" + second.getPort() };
        // The activity is needed because device data reads ANDROID_ID through it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MelleRelManager.getInstance().setActivity(activity);
        PluginDomain.changeDomain(PluginDomain.DOMAIN_FIRST);
        // A null value makes getData return its default, so these keys read as unset until a test
        // sets them.
        String[] keys = { "other_url", "scheme_id", "channelid", MelleRelPublicVariables.OSDK_CONFIG_ID };
        for (String key : keys) {
            PlatformConfig.getInstance().setData(key, null);
        }
    }

    @After
    public void stopBackEnds() {
        first.stop();
        second.stop();
    }

    /** What was logged under the tag, in order. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message is kept; level and tag are dropped.
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the game's side of the callbacks got. */
    protected static List<String> results() {
        return logs("CallBackListenerManager");
    }
}
