// Stand-in for the SDK class com.pelbevia.sdk.javafx.Resource, a separate SDK that cannot be had
// here: only the two members that generated view-binding classes call.
package com.pelbevia.sdk.javafx;

import java.util.ResourceBundle;

public final class Resource {

    private Resource() {
    }

    /**
     * The classpath path of a layout's FXML file, e.g. "layout/main_window.fxml".
     */
    public static String fxmlFilePath(String layout) {
        return "layout/" + layout + ".fxml";
    }

    /**
     * The bundle of string/strings.properties.
     */
    public static ResourceBundle newStringResourceBundle() {
        return ResourceBundle.getBundle("string.strings");
    }
}
