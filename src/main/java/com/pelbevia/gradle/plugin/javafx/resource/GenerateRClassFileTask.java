/*
 * Builds the R class model from src/main/resources and passes it to RClassGenerate with the
 * generated source folder and the project's group as package. Each direct subfolder that
 * ResourceType accepts becomes one inner class: string collects the keys of its .properties files,
 * and any other folder gives one entry per file, keyed by its name without extension.
 */
package com.pelbevia.gradle.plugin.javafx.resource;

import com.pelbevia.gradle.plugin.javafx.BaseTask;
import com.pelbevia.gradle.plugin.javafx.JavaFxPlugin;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.inject.Inject;

import org.gradle.api.GradleException;
import org.gradle.api.tasks.TaskAction;

public abstract class GenerateRClassFileTask extends BaseTask {

    private static final String TAG = "GenerateRClassFileTask";

    @Inject
    public GenerateRClassFileTask() {

    }

    @TaskAction
    public void run() {
        JavaFxPlugin.printLog(TAG, "run");
        File[] resourceDirs = getProject().file("src/main/resources").listFiles(File::isDirectory);
        List<RInnerClass> rInnerClasses = new ArrayList<>();
        // listFiles gives null when the folder is missing, and R is then still generated with no
        // inner classes; sorting fixes the order, which listFiles leaves unspecified.
        if (resourceDirs != null) {
            Arrays.sort(resourceDirs);
            for (File resourceDir : resourceDirs) {
                if (ResourceType.isSupported(resourceDir.getName())) {
                    rInnerClasses.add(buildRInnerClass(resourceDir));
                }
            }
        }
        new RClassGenerate(getSourcePathGenerate(), getPackageName(), rInnerClasses).generate();
    }

    private RInnerClass buildRInnerClass(File resourceDir) {
        String name = resourceDir.getName();
        Properties fields = new Properties();
        for (File file : resourceDir.listFiles(File::isFile)) {
            String fileName = file.getName();
            if (ResourceType.STRING.name.equals(name)) {
                if (fileName.endsWith(".properties")) {
                    loadProperties(file, fields);
                }
            } else {
                int dot = fileName.lastIndexOf('.');
                // icon.png gives key icon with value icon.png; because of dot > 0, a name like
                // .hidden keeps its whole name, and two files sharing a base name keep only the
                // later one.
                fields.put(dot > 0 ? fileName.substring(0, dot) : fileName, fileName);
            }
        }
        return new RInnerClass(name, "Resources of the " + name + " folder.", fields);
    }

    private void loadProperties(File file, Properties fields) {
        // Reads UTF-8 through a Reader, where Properties.load from a stream would assume
        // ISO-8859-1.
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            fields.load(reader);
        } catch (IOException e) {
            throw new GradleException("Cannot read " + file, e);
        }
    }
}
