/*
 * Describes one generated method by name, modifiers, parameters in declaration order and return
 * type; the parser uses it for initialize(URL location, ResourceBundle resources) returning void.
 */
package com.pelbevia.gradle.plugin.javafx.fxml;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A method of a generated class, with an empty body.
 */
public final class ClassMethod {

    private final String mName;
    private final List<Modifier> mModifiers;
    private final List<Param> mParams;
    private final Type mReturnType;

    public ClassMethod(String name, List<Modifier> modifiers, List<Param> params, Type returnType) {
        this.mName = name;
        this.mModifiers = modifiers;
        this.mParams = params;
        this.mReturnType = returnType;
    }

    public String getName() {
        return mName;
    }

    public List<Modifier> getModifiers() {
        return mModifiers;
    }

    public List<Param> getParams() {
        return mParams;
    }

    public Type getReturnType() {
        return mReturnType;
    }

    /**
     * Adds no state: a parameter is a type and a name, described the same way as a field.
     */
    public static final class Param extends ClassField {

        public Param(Type type, String name) {
            super(type, name);
        }
    }
}
