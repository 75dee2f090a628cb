/*
 * Wires the plugin into a project: it applies the Java plugin, registers the defaultConfig
 * extension and three source-generating tasks, adds the generated source folder to the main source
 * set and makes compileJava depend on the three tasks, so their output exists before compiling.
 * The order matters because the source set and compileJava only exist once the Java plugin is
 * applied.
 */
package com.pelbevia.gradle.plugin.javafx;

import com.pelbevia.gradle.plugin.javafx.defaultconfig.DefaultConfig;
import com.pelbevia.gradle.plugin.javafx.defaultconfig.GenerateBuildConfigClassFileTask;
import com.pelbevia.gradle.plugin.javafx.fxml.GenerateViewBindingClassFileTask;
import com.pelbevia.gradle.plugin.javafx.resource.GenerateRClassFileTask;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.logging.Logger;
import org.gradle.api.logging.Logging;
import org.gradle.api.plugins.JavaPlugin;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.api.tasks.TaskProvider;

public class JavaFxPlugin implements Plugin<Project> {

    private static final String TAG = "JavaFxPlugin";
    private static final Logger LOGGER = Logging.getLogger(JavaFxPlugin.class);

    /**
     * Lifecycle level, so the message shows in a normal build, while printDebugLog only shows with
     * --debug.
     */
    public static void printLog(String tag, String message) {
        LOGGER.lifecycle("{}: {}", tag, message);
    }

    public static void printDebugLog(String tag, String message) {
        LOGGER.debug("{}: {}", tag, message);
    }

    @Override
    public void apply(Project project) {
        printDebugLog(TAG, "apply to " + project.getName());
        project.getPluginManager().apply(JavaPlugin.class);
        DefaultConfig defaultConfig = DefaultConfig.getDefault();
        // The same instance goes to the extension and to the BuildConfig task, so values set in a
        // defaultConfig block of the build script reach the task.
        project.getExtensions().add(DefaultConfig.class, "defaultConfig", defaultConfig);

        TaskProvider<?>[] tasks = {
                project.getTasks().register("generateBuildConfigClassFile",
                        GenerateBuildConfigClassFileTask.class, defaultConfig),
                project.getTasks().register("generateRClassFile", GenerateRClassFileTask.class),
                project.getTasks().register("generateViewBindingClassFile",
                        GenerateViewBindingClassFileTask.class)
        };
        project.getExtensions().getByType(SourceSetContainer.class)
                .getByName(SourceSet.MAIN_SOURCE_SET_NAME).getJava()
                .srcDir(project.getLayout().getBuildDirectory().dir(BaseTask.SOURCE_PATH_GENERATE));
        // The cast passes the array as the varargs array, so each provider becomes its own
        // dependency.
        project.getTasks().named(JavaPlugin.COMPILE_JAVA_TASK_NAME)
                .configure(task -> task.dependsOn((Object[]) tasks));
    }
}
