/*
 * Treats null, zero-length character sequences and empty collections or maps as empty.
 */
package com.ralvavik.kaoyantong.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null/empty checks for strings, collections, maps and other objects.
 */
public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        // Any other type, arrays included, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
