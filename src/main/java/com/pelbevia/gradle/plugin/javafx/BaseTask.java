package com.pelbevia.gradle.plugin.javafx;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.DefaultTask;
import org.gradle.api.GradleException;
import org.gradle.api.tasks.Internal;

/**
 * Shared settings of the generator tasks: output folder, package, and a class loader over the
 * project's compile classpath.
 */
public abstract class BaseTask extends DefaultTask {

    /**
     * The generated source folder, under the build directory.
     */
    public static final String SOURCE_PATH_GENERATE = "generated/sources/javafx/main/java";

    /**
     * The folder the generated sources are written to; the plugin adds it to the main sources.
     */
    @Internal
    public File getSourcePathGenerate() {
        // Read from the build directory property on each call, so a build directory changed after
        // the plugin is applied is still followed.
        return getProject().getLayout().getBuildDirectory()
                .dir(SOURCE_PATH_GENERATE).get().getAsFile();
    }

    /**
     * The package of every generated class: the project's group.
     */
    @Internal
    public String getPackageName() {
        // getGroup returns Object; the test's group 'com.example.app' puts files under
        // com/example/app.
        return String.valueOf(getProject().getGroup());
    }

    /**
     * Loads classes from the main compile classpath, then from the plugin's own class loader.
     */
    @Internal
    public ClassLoader getClassLoader() {
        List<URL> urls = new ArrayList<>();
        // Iterating resolves the configuration, so call this while tasks run.
        for (File file : getProject().getConfigurations().getByName("compileClasspath")) {
            try {
                urls.add(file.toURI().toURL());
            } catch (MalformedURLException e) {
                throw new GradleException("Bad classpath entry " + file, e);
            }
        }
        return new URLClassLoader(urls.toArray(new URL[0]), BaseTask.class.getClassLoader());
    }
}
