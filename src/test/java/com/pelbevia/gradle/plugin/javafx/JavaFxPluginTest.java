/*
 * Exercises the plugin in a temporary project: each test writes a build.gradle applying the plugin
 * with group com.example.app, builds the project with ProjectBuilder, runs one generating task's
 * actions directly and checks the Java it writes, then compiles that file with the system
 * compiler. The last test checks ResourceType and ListUtils without a project.
 */
package com.pelbevia.gradle.plugin.javafx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelbevia.gradle.plugin.javafx.resource.ResourceType;
import com.pelbevia.gradle.plugin.javafx.utils.ListUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JavaFxPluginTest {

    /**
     * The test JVM's class path, which must hold the JavaFX classes the generated view bindings
     * import for assertCompiles to pass.
     */
    private static final String CLASSPATH = System.getProperty("java.class.path");

    /**
     * JUnit injects a fresh directory for each test, so files written by one test never reach
     * another.
     */
    @TempDir
    Path mProjectDir;

    private Project newProject(String buildScript) throws IOException {
        // The group sets the package, which is why runTask looks under com/example/app.
        Files.writeString(mProjectDir.resolve("build.gradle"),
                "apply plugin: 'com.pelbevia.javafx'\ngroup = 'com.example.app'\n" + buildScript);
        Project project = ProjectBuilder.builder().withProjectDir(mProjectDir.toFile()).build();
        project.apply(Map.of("from", "build.gradle"));
        return project;
    }

    /**
     * Runs the named task among those compileJava depends on; gives the generated package folder.
     */
    private Path runTask(Project project, String name) {
        Task compileJava = project.getTasks().getByName("compileJava");
        // Only the named task's actions run, with no up-to-date checks and none of the other
        // generating tasks.
        for (Task task : compileJava.getTaskDependencies().getDependencies(compileJava)) {
            if (task.getName().equals(name)) {
                task.getActions().forEach(action -> action.execute(task));
            }
        }
        // Build directory, then BaseTask.SOURCE_PATH_GENERATE, then the group as folders; this
        // path must change with either of them.
        return mProjectDir.resolve("build/generated/sources/javafx/main/java/com/example/app");
    }

    private void writeResource(String path, String text) throws IOException {
        Path file = mProjectDir.resolve("src/main/resources").resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    private static void assertCompiles(String classpath, Path source) {
        // Null streams use the standard ones, and an exit code of 0 means the source compiled;
        // classes go to a classes folder beside the source.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-d", source.resolveSibling("classes").toString(), "-cp", classpath, source.toString()));
    }

    @Test
    void buildConfigTakesDefaultConfigIntoMainSources() throws IOException {
        Project project = newProject("defaultConfig { versionCode = 7; versionName = '2.1'; debug = true }\n");

        Path buildConfig = runTask(project, "generateBuildConfigClassFile").resolve("BuildConfig.java");
        String source = Files.readString(buildConfig);
        assertTrue(source.contains("int VERSION_CODE = 7;"), source);
        assertTrue(source.contains("String VERSION_NAME = \"2.1\";"), source);
        assertTrue(source.contains("boolean DEBUG = true;"), source);
        // Shows that the generated folder was added to the main source set, so compileJava sees
        // BuildConfig.
        assertTrue(project.getExtensions().getByType(SourceSetContainer.class).getByName("main")
                .getJava().getFiles().contains(buildConfig.toFile()));
    }

    @Test
    void viewBindingTypesLoadableIdsAndSkipsMalformedFiles() throws IOException {
        Project project = newProject("");
        // box resolves through the wildcard import and okButton through the single import; gauge's
        // class cannot be loaded, so it gets no field, and the Button without fx:id gets none
        // either.
        writeResource("layout/main_window.fxml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<?import javafx.scene.control.Button?>\n<?import javafx.scene.layout.*?>\n"
                + "<?import com.example.app.Gauge?>\n<VBox fx:id=\"box\" xmlns:fx=\"http://javafx.com/fxml\">\n"
                + "    <Button fx:id=\"okButton\"/>\n    <Gauge fx:id=\"gauge\"/>\n    <Button/>\n</VBox>\n");
        // Malformed XML with an unclosed element: the task must skip it without failing and write
        // no class for it.
        writeResource("layout/broken.fxml", "<VBox><Button></VBox>");

        Path sourceDir = runTask(project, "generateViewBindingClassFile");
        Path viewBinding = sourceDir.resolve("MainWindowViewBinding.java");
        String source = Files.readString(viewBinding);
        assertTrue(source.contains("public VBox box;"), source);
        assertTrue(source.contains("public Button okButton;"), source);
        assertFalse(source.contains("gauge"), source);
        assertTrue(source.contains("public static MainWindowViewBinding inflate(final String fxmlFile,"), source);
        assertTrue(source.contains("public Object getRoot()"), source);
        assertTrue(source.contains("public void initialize(final URL location, final ResourceBundle resources)"));
        // Without the SDK on the compile classpath, inflate takes an FXML file path rather than a
        // layout name.
        assertFalse(source.contains("inflate(final String layout)"), source);
        assertFalse(Files.exists(sourceDir.resolve("BrokenViewBinding.java")));
        assertCompiles(CLASSPATH, viewBinding);
    }

    @Test
    void viewBindingInflatesByLayoutWhenSdkIsOnCompileClasspath() throws IOException {
        Path sdkDir = mProjectDir.resolve("sdk");
        // The relative path resolves against the working directory, so the test must run from the
        // repository root.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-d", sdkDir.toString(), "stubs/com/pelbevia/sdk/javafx/Resource.java"));
        // implementation files('sdk') puts the compiled Resource class on compileClasspath, where
        // the view-binding task can find it.
        Project project = newProject("dependencies { implementation files('sdk') }\n");
        writeResource("layout/about.fxml", "<?import javafx.scene.control.Label?><Label fx:id=\"label\"/>");

        Path viewBinding = runTask(project, "generateViewBindingClassFile").resolve("AboutViewBinding.java");
        String source = Files.readString(viewBinding);
        assertTrue(source.contains("public static AboutViewBinding inflate(final String layout)"), source);
        // Generated code calls Resource, so the SDK folder must be on the compile class path as
        // well.
        assertCompiles(CLASSPATH + File.pathSeparator + sdkDir, viewBinding);
    }

    @Test
    void rClassNamesSupportedResourceFolders() throws IOException {
        Project project = newProject("");
        writeResource("layout/main_window.fxml", "<VBox/>");
        writeResource("layout/about.fxml", "<VBox/>");
        writeResource("string/strings.properties", "app.title=Demo\ngreeting=Hello\n");
        writeResource("drawable/icon.png", "png");
        // misc is not a supported folder, so it must not appear in R.
        writeResource("misc/notes.txt", "notes");

        Path rClass = runTask(project, "generateRClassFile").resolve("R.java");
        String source = Files.readString(rClass);
        // Each constant's value is the resource key, not the file name or property text: app.title
        // becomes field app_title with value app.title, and icon.png becomes icon.
        assertTrue(source.contains("String main_window = \"main_window\";"), source);
        assertTrue(source.contains("String about = \"about\";"), source);
        assertTrue(source.contains("String app_title = \"app.title\";"), source);
        assertTrue(source.contains("String greeting = \"greeting\";"), source);
        assertTrue(source.contains("String icon = \"icon\";"), source);
        assertFalse(source.contains("misc"), source);
        // An empty class path shows that R needs nothing beyond the JDK.
        assertCompiles("", rClass);
    }

    @Test
    void resourceTypeAndListUtilsRules() {
        // Support is case-sensitive, so DRAWABLE is rejected though drawable is accepted.
        assertTrue(ResourceType.isSupported("drawable"));
        assertFalse(ResourceType.isSupported("DRAWABLE"));
        assertFalse(ResourceType.isSupported("misc"));

        List<String> fallback = List.of("a");
        List<String> filled = List.of("b");
        // ifEmpty returns the fallback for null or empty input and otherwise the list itself; the
        // varargs form builds the fallback from the given values.
        assertEquals(fallback, ListUtils.ifEmpty(null, fallback));
        assertEquals(fallback, ListUtils.ifEmpty(List.of(), fallback));
        assertEquals(filled, ListUtils.ifEmpty(filled, fallback));
        assertEquals(List.of("a", "c"), ListUtils.ifEmpty(null, "a", "c"));
        assertEquals(List.of("a"), ListUtils.ifEmpty(new ArrayList<>(), "a"));
        assertEquals(filled, ListUtils.ifEmpty(filled, "a"));

        List<String> input = new ArrayList<>(List.of("x", "y"));
        assertEquals(List.of("R.x", "R.y"), ListUtils.prefix(input, "R."));
        // prefix returns a new list and leaves its input unchanged.
        assertEquals(List.of("x", "y"), input);
    }
}
