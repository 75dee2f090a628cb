/*
 * Static list helpers that fall back to defaults when a list is null or empty, and that prefix
 * each string in a list.
 */
package com.pelbevia.gradle.plugin.javafx.utils;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unused")
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> ifEmpty(List<T> list, List<T> defaultList) {
        return list == null || list.isEmpty() ? defaultList : list;
    }

    @SafeVarargs
    public static <T> List<T> ifEmpty(List<T> list, T... elements) {
        // List.of yields an unmodifiable list and rejects null elements.
        return list == null || list.isEmpty() ? List.of(elements) : list;
    }

    public static List<String> prefix(List<String> list, String prefix) {
        List<String> rStringList = new LinkedList<>();
        for (String t : list) {
            // For example, [a, b] with prefix x/ gives a new list [x/a, x/b].
            rStringList.add(prefix + t);
        }
        return rStringList;
    }
}
