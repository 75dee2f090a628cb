/*
 * Defines the five supported resource kinds, each with a lowercase key, and checks whether a given
 * string matches one of those keys.
 */
package com.pelbevia.gradle.plugin.javafx.resource;

public enum ResourceType {
    ASSETS("assets"),
    DRAWABLE("drawable"),
    LAYOUT("layout"),
    STRING("string"),
    STYLE("style");

    public String name;

    ResourceType(String name) {
        this.name = name;
    }

    public static boolean isSupported(String resourceName) {
        for (ResourceType type : ResourceType.values()) {
            // The match is exact and case-sensitive, and a null argument returns false.
            if (type.name.equals(resourceName)) {
                return true;
            }
        }
        return false;
    }
}
