// Does Gradle's part for the example, since no Gradle distribution can be had here: builds the
// project with Gradle's ProjectBuilder, applies its build.gradle, runs the actions of the tasks
// compileJava depends on and prints the paths of the files they wrote.
import com.pelbevia.gradle.plugin.javafx.BaseTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Stands in for a Gradle run: builds the example project, runs the generator tasks and lists their
 * output.
 */
public class RunExample {

    public static void main(String[] args) throws IOException {
        Project project = ProjectBuilder.builder().withProjectDir(new File("example")).build();
        project.apply(Map.of("from", "build.gradle"));
        Task compileJava = project.getTasks().getByName("compileJava");
        File sourceDir = null;
        // Every BaseTask gives the same build/generated/sources/javafx/main/java folder, so
        // keeping the last one read is enough.
        for (Task task : compileJava.getTaskDependencies().getDependencies(compileJava)) {
            // Actions run directly, outside Gradle's task graph, so no up-to-date checks apply.
            task.getActions().forEach(action -> action.execute(task));
            sourceDir = ((BaseTask) task).getSourcePathGenerate();
        }
        try (Stream<Path> files = Files.walk(sourceDir.toPath())) {
            // Sorted so the listing is the same on every run.
            files.filter(Files::isRegularFile).sorted().forEach(System.out::println);
        }
        System.exit(0);
    }
}
