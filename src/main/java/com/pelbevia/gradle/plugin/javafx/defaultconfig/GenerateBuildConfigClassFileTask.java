/*
 * Gradle task whose action writes a build config class. It takes the generated source directory
 * and the package name from BaseTask, then passes them with the config to BuildConfigClassGenerate
 * and calls generate.
 */
package com.pelbevia.gradle.plugin.javafx.defaultconfig;

import com.pelbevia.gradle.plugin.javafx.BaseTask;
import com.pelbevia.gradle.plugin.javafx.JavaFxPlugin;

import java.io.File;
import java.util.Optional;

import javax.inject.Inject;

import org.gradle.api.tasks.TaskAction;
import org.gradle.internal.impldep.org.eclipse.jgit.annotations.NonNull;

public abstract class GenerateBuildConfigClassFileTask extends BaseTask {

    @NonNull
    private final DefaultConfig mDefaultConfig;

    @Inject
    public GenerateBuildConfigClassFileTask(DefaultConfig defaultConfig) {
        // A null injected config falls back to getDefault's values; orElse builds that default
        // even when a config is given.
        mDefaultConfig = Optional.ofNullable(defaultConfig)
                .orElse(DefaultConfig.getDefault());
    }

    @TaskAction
    public void run() {
        JavaFxPlugin.printLog(GenerateBuildConfigClassFileTask.class.getSimpleName(), "run");
        File sourceDir = getSourcePathGenerate();
        String packageName = getPackageName();
        new BuildConfigClassGenerate(sourceDir, packageName, mDefaultConfig)
                .generate();
    }

}
