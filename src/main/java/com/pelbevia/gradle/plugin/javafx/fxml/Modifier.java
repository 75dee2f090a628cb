package com.pelbevia.gradle.plugin.javafx.fxml;

import java.util.List;

/**
 * Modifiers of a generated member, mapped to the ones JavaPoet takes.
 */
public enum Modifier {
    PUBLIC;

    /**
     * Maps by name, so each constant must match a javax Modifier constant, or valueOf throws.
     */
    public static javax.lang.model.element.Modifier[] toVmModifiers(List<Modifier> modifiers) {
        return modifiers.stream()
                .map(modifier -> javax.lang.model.element.Modifier.valueOf(modifier.name()))
                .toArray(javax.lang.model.element.Modifier[]::new);
    }
}
