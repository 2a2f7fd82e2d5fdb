// Stand-in for blankj utilcode (com.blankj.utilcode.util.StringUtils): only the members this app calls.
package com.blankj.utilcode.util;

public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
