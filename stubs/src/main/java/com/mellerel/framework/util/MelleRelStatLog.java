/* Stand-in for the platform framework's statistics service, which cannot be had here: it logs the event. */
package com.mellerel.framework.util;

public class MelleRelStatLog {
    public enum StatType {
        CUSTOM
    }

    public static void log(StatType type, String event, String value, String ext) {
        MelleRelLog.d("MelleRelStatLog", type + " " + event + " " + value + " " + ext);
    }
}
