/*
 * Wraps String.format, which formats with the default locale.
 */
package com.mh.cartoon.tools;

public class StringUtils {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
