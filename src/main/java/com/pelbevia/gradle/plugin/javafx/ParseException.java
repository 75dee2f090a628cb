package com.pelbevia.gradle.plugin.javafx;

/**
 * Thrown when a project file cannot be parsed; wraps the cause where there is one.
 */
public class ParseException extends Exception {
    /**
     * No message and no cause; getMessage then gives null.
     */
    public ParseException() {
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
