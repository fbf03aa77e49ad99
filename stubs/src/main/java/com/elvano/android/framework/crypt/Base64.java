/* Stand-in for the Base64 helper of com.elvano.android.framework, which cannot be had here: hands on to the JDK. */
package com.elvano.android.framework.crypt;

public class Base64 {
    /** Throws IllegalArgumentException on text that is not Base64. */
    public static byte[] decode(String text) {
        return java.util.Base64.getDecoder().decode(text);
    }
}
