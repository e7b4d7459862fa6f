/*
 * Holds a single null-safe emptiness check that does no trimming.
 */
package cn.mibetia.supersdk.demo.utils;

public class StringUtil {

    /**
     * Null and "" are empty; a line of spaces is not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
