/*
 * Holds a version name, a version code and a debug flag, each read through a getter marked with
 * Gradle's @Input annotation. Every setter returns the same instance, so calls can be chained, as
 * getDefault does.
 */
package com.pelbevia.gradle.plugin.javafx.defaultconfig;

import org.gradle.api.tasks.Input;

public class DefaultConfig {

    private String versionName;
    private Integer versionCode;
    /**
     * Only debug starts with a value; versionName and versionCode stay null until set.
     */
    private Boolean debug = false;

    /**
     * Each call builds a new instance with version code 1, version name "1.0" and debug false.
     */
    public static DefaultConfig getDefault() {
        return new DefaultConfig()
                .setVersionCode(1)
                .setVersionName("1.0")
                .setDebug(false);
    }

    /**
     * Indicates whether is the debug version, default is false
     */
    @Input
    public Boolean getDebug() {
        return debug;
    }

    public DefaultConfig setDebug(Boolean debug) {
        this.debug = debug;
        return this;
    }

    @Input
    public Integer getVersionCode() {
        return versionCode;
    }

    public DefaultConfig setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    @Input
    public String getVersionName() {
        return versionName;
    }

    public DefaultConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

}
