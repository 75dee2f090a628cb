/*
 * Holds what one generated class needs: its simple name, its fields in order and its methods; the
 * lists are stored as passed, not copied.
 */
package com.pelbevia.gradle.plugin.javafx.fxml;

import java.util.List;

/**
 * A class to generate: its simple name, its fields and its methods.
 */
public final class ClassModel {

    /**
     * Simple name without a package, e.g. MainWindowViewBinding.
     */
    private final String mClassName;
    private final List<ClassField> mFields;
    private final List<ClassMethod> mClassMethods;

    public ClassModel(String className, List<ClassField> fields, List<ClassMethod> classMethods) {
        this.mClassName = className;
        this.mFields = fields;
        this.mClassMethods = classMethods;
    }

    public String getClassName() {
        return mClassName;
    }

    public List<ClassField> getFields() {
        return mFields;
    }

    public List<ClassMethod> getClassMethods() {
        return mClassMethods;
    }
}
