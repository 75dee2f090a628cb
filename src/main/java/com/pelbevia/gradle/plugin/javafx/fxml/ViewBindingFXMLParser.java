/*
 * Parses one FXML file with SAX into the ClassModel of its view-binding class. Import processing
 * instructions collect class names, and each element carrying fx:id gets a field typed by the
 * class loadClass resolves from its tag; elements whose class cannot be loaded are left out. Call
 * setClassLoader before parse, then read getViewBindingClass, which holds the model of the last
 * successful parse, or null before any.
 */
package com.pelbevia.gradle.plugin.javafx.fxml;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads one FXML file into the model of its view-binding class: a field for each element with an
 * fx:id whose class can be loaded, and the initialize method of Initializable.
 */
public class ViewBindingFXMLParser {

    private static final String CLASS_NAME_SUFFIX = "ViewBinding";
    /**
     * Null until set, in which case Class.forName looks only in the bootstrap loader.
     */
    private ClassLoader mClassLoader;
    private ClassModel mViewBindingClass;

    public void setClassLoader(ClassLoader classLoader) {
        mClassLoader = classLoader;
    }

    public void parse(File fxmlFile) throws FXMLParseException {
        List<String> imports = new ArrayList<>();
        List<ClassField> fields = new ArrayList<>();
        DefaultHandler handler = new DefaultHandler() {
            @Override
            public void processingInstruction(String target, String data) {
                // Imports precede the root element in FXML, so they are known when the elements
                // using them start; an import after an element only serves later elements.
                if ("import".equals(target)) {
                    imports.add(data.trim());
                }
            }

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                // The default factory is not namespace-aware, so the attribute is found by its raw
                // name fx:id.
                String id = attributes.getValue("fx:id");
                Class<?> type = id == null ? null : loadClass(qName, imports);
                if (type != null) {
                    fields.add(new ClassField(type, id));
                }
            }
        };
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(fxmlFile, handler);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Any parse or read failure becomes FXMLParseException and leaves the earlier model in
            // place, since mViewBindingClass is only set below.
            throw new FXMLParseException("Cannot parse " + fxmlFile, e);
        }
        List<ClassMethod.Param> initializeParams = List.of(
                new ClassMethod.Param(URL.class, "location"),
                new ClassMethod.Param(ResourceBundle.class, "resources"));
        mViewBindingClass = new ClassModel(toClassName(fxmlFile.getName()), fields, List.of(
                new ClassMethod("initialize", List.of(Modifier.PUBLIC), initializeParams, void.class)));
    }

    public ClassModel getViewBindingClass() {
        return mViewBindingClass;
    }

    /**
     * Tries candidate names in order: the tag itself when it has a dot, then, for each import in
     * file order, package plus tag for a wildcard import or the import itself when it ends in the
     * tag; the first that loads wins. E.g. VBox with javafx.scene.layout.* gives
     * javafx.scene.layout.VBox.
     */
    private Class<?> loadClass(String tag, List<String> imports) {
        List<String> candidates = new ArrayList<>();
        if (tag.contains(".")) {
            candidates.add(tag);
        }
        for (String anImport : imports) {
            if (anImport.endsWith(".*")) {
                candidates.add(anImport.substring(0, anImport.length() - 1) + tag);
            } else if (anImport.endsWith("." + tag)) {
                candidates.add(anImport);
            }
        }
        for (String candidate : candidates) {
            try {
                // False skips static initialisation, and catching LinkageError also skips a class
                // that is found but cannot be linked.
                return Class.forName(candidate, false, mClassLoader);
            } catch (ClassNotFoundException | LinkageError ignore) {
                // not on the classpath: try the next candidate
            }
        }
        return null;
    }

    /**
     * main_window.fxml gives MainWindowViewBinding.
     */
    private static String toClassName(String fileName) {
        // The name must contain a dot; each underscore or hyphen is dropped and the next character
        // uppercased, others kept as they are, so main_window gives MainWindow, then
        // MainWindowViewBinding.
        String baseName = fileName.substring(0, fileName.lastIndexOf('.'));
        StringBuilder className = new StringBuilder();
        boolean upperCase = true;
        for (char c : baseName.toCharArray()) {
            if (c == '_' || c == '-') {
                upperCase = true;
            } else {
                className.append(upperCase ? Character.toUpperCase(c) : c);
                upperCase = false;
            }
        }
        return className.append(CLASS_NAME_SUFFIX).toString();
    }
}
