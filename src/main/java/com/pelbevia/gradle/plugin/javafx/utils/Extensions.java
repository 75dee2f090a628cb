/*
 * Abstract holder of a single value of type T, fixed at construction.
 */
package com.pelbevia.gradle.plugin.javafx.utils;

public abstract class Extensions<T> {
    private final T value;

    public Extensions(T value){
        this.value = value;
    }

    public T getValue(){
        return this.value;
    }

}
