/*
 * Static helpers that forward file queries to the utilcode library. The exceptions are the parent
 * path calls, which go to the path selector's FileTools, and getAbsolutePath, which uses
 * java.io.File directly. Name, extension, parent, formatted size and length come in both File and
 * String overloads. Existence, dimensions and modification time take only a String.
 */
package app.pathselector.utils;

import com.blankj.utilcode.util.ImageUtils;
import com.molihuan.pathselector.utils.FileTools;

import java.io.File;

/** File facts for the path selector's models: names, parent, size, image dimensions, time. */
public final class FileUtils {
    /**
     * Private constructor, since the class only holds static methods.
     */
    private FileUtils() {
    }

    public static String getFileName(File file) {
        // The library class is written fully qualified because this class has the same simple
        // name, FileUtils.
        return com.blankj.utilcode.util.FileUtils.getFileName(file);
    }

    public static String getFileName(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileName(path);
    }

    /** The name without its extension. */
    public static String getBaseName(File file) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(file);
    }

    public static String getBaseName(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(path);
    }

    /** The extension without the dot, "" when there is none. */
    public static String getFileExtension(File file) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(file);
    }

    public static String getFileExtension(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(path);
    }

    public static String getParentPath(File file) {
        // Parent paths come from the path selector library rather than from utilcode.
        return FileTools.getParentPath(file);
    }

    public static String getParentPath(String path) {
        return FileTools.getParentPath(path);
    }

    public static String getAbsolutePath(String path) {
        // Resolves a relative path against the process working directory without checking the
        // disk. A null path throws NullPointerException from the File constructor.
        return new File(path).getAbsolutePath();
    }

    /** The size as text, e.g. "1.50MB". */
    public static String getFormattedSize(File file) {
        return com.blankj.utilcode.util.FileUtils.getSize(file);
    }

    public static String getFormattedSize(String path) {
        return com.blankj.utilcode.util.FileUtils.getSize(path);
    }

    /** The size in bytes. */
    public static long getLength(File file) {
        return com.blankj.utilcode.util.FileUtils.getLength(file);
    }

    public static long getLength(String path) {
        return com.blankj.utilcode.util.FileUtils.getLength(path);
    }

    public static boolean isFile(String path) {
        return com.blankj.utilcode.util.FileUtils.isFile(path);
    }

    /** {width, height} of an image file. */
    public static int[] getDimensions(String path) {
        // Image dimensions come from utilcode's ImageUtils, not from its FileUtils.
        return ImageUtils.getSize(path);
    }

    public static long getLastModified(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileLastModified(path);
    }
}
