/*
 * Pairs a reflected type with a name for one generated field, and ClassMethod.Param reuses it for
 * parameters.
 */
package com.pelbevia.gradle.plugin.javafx.fxml;

import java.lang.reflect.Type;

public class ClassField {

    private final Type mType;
    private final String mName;

    public ClassField(Type type, String name) {
        this.mType = type;
        this.mName = name;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }
}
