/*
 * Cleans looked-up strings before they are stored.
 */
package com.startapp.networkTest.utils;

public final class StringUtils {
    /**
     * A looked-up value without surrounding white space; a missing value becomes empty.
     */
    public static String normalize(String value) {
        // Example: " AS1 " becomes "AS1".
        return value == null ? "" : value.trim();
    }
}
