package com.pelbevia.gradle.plugin.javafx.resource;

import java.util.Map;

/**
 * One inner class of R: its name, its javadoc and its fields, keyed by resource name.
 */
public final class RInnerClass {

    private final String mName;
    private final String mJDoc;
    /**
     * Object types let a Properties be passed as is; the task fills it with String keys and
     * values.
     */
    private final Map<Object, Object> mFields;

    public RInnerClass(String name, String jDoc, Map<Object, Object> fields) {
        this.mName = name;
        this.mJDoc = jDoc;
        this.mFields = fields;
    }

    public String getName() {
        return mName;
    }

    public String getjDoc() {
        return mJDoc;
    }

    public Map<Object, Object> getFields() {
        return mFields;
    }
}
