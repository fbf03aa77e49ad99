/*
 * Stand-in for the platform framework's China URL table, which cannot be had here: row 0 is a pair of
 * plain host:port domains on this machine, first domain first; the host may replace a row.
 */
package com.mellerel.framework.url;

public class China {
    public static final String[][] URLS = { { "127.0.0.1:8080", "localhost:8081" } };
}
