/*
 * Exception for FXML parsing failures, a kind of ParseException; its constructors forward any
 * message and cause to the matching superclass constructor.
 */
package com.pelbevia.gradle.plugin.javafx.fxml;

import com.pelbevia.gradle.plugin.javafx.ParseException;

public class FXMLParseException extends ParseException {
    public FXMLParseException() {
    }

    public FXMLParseException(String message) {
        super(message);
    }

    public FXMLParseException(Throwable cause) {
        super(cause);
    }

    public FXMLParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
