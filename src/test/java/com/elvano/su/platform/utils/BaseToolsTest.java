/*
 * Checks BaseTools' number helpers and exception formatting; the error results of filterInteger
 * arrive through the callback log.
 */
package com.elvano.su.platform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mellerel.framework.data.GameData;

import java.util.Arrays;

import org.junit.Test;

public class BaseToolsTest extends BackEndTest {

    @Test
    public void filterIntegerPrefersOpSidThenServerId() {
        GameData data = new GameData();
        data.setData("serverId", "1234");
        data.setData("opSid", "42");
        // When both are set, opSid is chosen over serverId.
        assertEquals("42", BaseTools.filterInteger(data, true));

        data.setData("opSid", "4x");
        // The boolean only decides whether a failure is reported: with false, null comes back and
        // nothing reaches the game side.
        assertNull(BaseTools.filterInteger(data, false));
        assertTrue(results().isEmpty());
        assertNull(BaseTools.filterInteger(data, true));
        assertEquals(Arrays.asList("callPayResult status=-10204 msg=opSid is invalid:4x"), results());

        // With opSid unset, serverId is used after its first four characters are dropped:
        // "abcd1234" gives "1234", while "abcdxyz9" leaves "xyz9", which is not all digits.
        data.setData("opSid", null);
        data.setData("serverId", "abcd1234");
        assertEquals("1234", BaseTools.filterInteger(data, true));
        data.setData("serverId", "abcdxyz9");
        assertNull(BaseTools.filterInteger(data, true));
        // Index 1, because the opSid failure above was logged first.
        assertEquals("callPayResult status=-10204 msg=serverId is invalid:xyz9", results().get(1));
    }

    @Test
    public void checkIntegerRefusesWhatDoesNotFitAnInt() {
        // 2147483647 is Integer.MAX_VALUE; one more is refused, as are 11 digits and a minus sign.
        assertTrue(BaseTools.checkInteger("2147483647"));
        assertFalse(BaseTools.checkInteger("2147483648"));
        assertFalse(BaseTools.checkInteger("12345678901"));
        assertFalse(BaseTools.checkInteger("-1"));
    }

    @Test
    public void getExceptionInfoGivesTextAndOneLinePerFrame() {
        Exception e = new IllegalStateException("broken");
        String[] lines = BaseTools.getExceptionInfo(e).split("\n");
        // One line for the exception's toString, then one per stack frame.
        assertEquals(e.getStackTrace().length + 1, lines.length);
        assertEquals("java.lang.IllegalStateException: broken", lines[0]);
        assertEquals(e.getStackTrace()[0].toString(), lines[1]);
        assertNull(BaseTools.getExceptionInfo(null));
    }
}
