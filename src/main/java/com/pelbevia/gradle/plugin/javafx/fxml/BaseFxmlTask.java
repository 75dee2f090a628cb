package com.pelbevia.gradle.plugin.javafx.fxml;

import com.pelbevia.gradle.plugin.javafx.BaseTask;

import java.io.File;
import java.util.List;

import org.gradle.api.Project;

public abstract class BaseFxmlTask extends BaseTask {

    /**
     * Every FXML file under src/main/resources, at any depth, in path order.
     */
    protected List<File> scanProjectFxmlFiles(Project project) {
        // getFiles gives an unordered set; sorting keeps the order the same every run.
        return project.fileTree("src/main/resources", tree -> tree.include("**/*.fxml"))
                .getFiles().stream().sorted().toList();
    }
}
