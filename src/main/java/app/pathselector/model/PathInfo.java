/*
 * Holds the display name and path of one location for the path picker. The three-argument
 * constructor derives the name either from a DocumentFile converted through UriUtils or from the
 * path itself. The four-argument constructor takes the name from the caller, and the two-argument
 * one always uses the path.
 */
package app.pathselector.model;

import androidx.documentfile.provider.DocumentFile;

import app.pathselector.utils.ContextHolder;
import app.pathselector.utils.FileUtils;
import app.pathselector.utils.UriUtils;
import app.pathselector.utils.VersionUtils;

import java.io.File;

/**
 * path信息
 */
public class PathInfo {
    private String path;
    private String name;
    private Boolean useDocumentFile;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public PathInfo(String path, Boolean useDocumentFile) {
        // A null DocumentFile forces the path route even when the flag is true.
        this(path, useDocumentFile, null);
    }

    public PathInfo(String path, Boolean useDocumentFile, DocumentFile documentFile) {
        this.path = path;
        this.useDocumentFile = useDocumentFile;
        // When VersionUtils reports a lower version, or no DocumentFile is given, the
        // DocumentFile route is turned off regardless of the caller's flag.
        if (VersionUtils.isHighVersion() && documentFile != null) {
            this.useDocumentFile = useDocumentFile;
        } else {
            this.useDocumentFile = false;
        }
        // ContextHolder must hold a context before this branch runs, as the URI conversion uses
        // it.
        if (this.useDocumentFile) {
            File fileInfo = UriUtils.uriToFile(documentFile.getUri(), ContextHolder.getContext().getBaseContext(), ContextHolder.getContext());
            name = FileUtils.getFileName(fileInfo);
            FileUtils.getBaseName(fileInfo);
            FileUtils.getParentPath(fileInfo);
        } else {
            name = FileUtils.getFileName(path);
            FileUtils.getBaseName(path);
            FileUtils.getAbsolutePath(path);
            FileUtils.getParentPath(path);
        }
    }


    public PathInfo(String path, String name, Boolean useDocumentFile, DocumentFile documentFile) {
        this.path = path;
        this.useDocumentFile = useDocumentFile;
        this.name = name;
        // Unlike the three-argument constructor there is no version check here: the flag must be
        // non-null, and when it is true documentFile must be non-null because getUri is called on
        // it.
        if (useDocumentFile) {
            File fileInfo = UriUtils.uriToFile(documentFile.getUri(), ContextHolder.getContext().getBaseContext(), ContextHolder.getContext());
            FileUtils.getBaseName(fileInfo);
            FileUtils.getParentPath(fileInfo);
        } else {
            FileUtils.getAbsolutePath(path);
            FileUtils.getParentPath(path);
        }
    }
}
