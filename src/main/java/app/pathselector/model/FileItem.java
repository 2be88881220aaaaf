/*
 * Describes one file or folder for a path picker, filling every field once in its constructor. Two
 * sources are handled. One is a plain path read through FileUtils; the other is a DocumentFile
 * whose URI is converted to a File with UriUtils before the same FileUtils helpers are applied.
 * The item is classed as either a regular file or a directory, and its extension chooses an icon
 * resource through resolveIconRes. Size data is filled only for regular files. checked and
 * selected are independent flags that start false and change later through their setters.
 */
package app.pathselector.model;

import androidx.documentfile.provider.DocumentFile;

import app.pathselector.utils.ContextHolder;
import app.pathselector.utils.FileUtils;
import app.pathselector.utils.UriUtils;

import com.molihuan.pathselector.R;

import java.io.File;

/**
 * 文件信息
 */
public class FileItem {
    private String path;
    private String fileName;
    private int iconResId;
    private boolean checked;
    private boolean selected;
    private long lastModified;
    private boolean directory;
    private boolean regularFile;
    private String formattedSize;
    private long size;
    private int width;
    private int height;
    private String extension;
    // Set when a DocumentFile is supplied, so the DocumentFile branch below is taken.
    private boolean useDocumentFile;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getExtension() {
        return extension;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getSize() {
        return size;
    }

    public String getFormattedSize() {
        return formattedSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isFile() {
        return regularFile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 获取资源id
     */
    public int resolveIconRes(String extension) {
        // Matching is exact and case-sensitive, so "PDF" falls to the default, and a null
        // extension makes the String switch throw NullPointerException. The default reads the
        // directory field, so that field must be set first, as the constructor does. A folder
        // named backup.zip still gets the zip icon, a folder with an unlisted extension gets
        // folder_mlh, and a file named notes.txt gets documents_mlh.
        switch (extension) {
            case "pdf":
                return R.mipmap.pdf_mlh;
            case "doc":
            case "docx":
                return R.mipmap.doc_mlh;
            case "xls":
            case "xlsx":
                return R.mipmap.xls_mlh;
            case "ppt":
            case "pptx":
                return R.mipmap.ppt_mlh;
            case "exe":
                return R.mipmap.exe_mlh;
            case "png":
            case "jpeg":
            case "jpg":
                return R.mipmap.png_mlh;
            case "mp4":
            case "f4v":
                return R.mipmap.movie_mlh;
            case "gif":
                return R.mipmap.gif_mlh;
            case "mp3":
                return R.mipmap.mp3_mlh;
            case "wav":
                return R.mipmap.wav_mlh;
            case "apk":
                return R.mipmap.apk_mlh;
            case "avi":
                return R.mipmap.avi_mlh;
            case "flv":
                return R.mipmap.flv_mlh;
            case "zip":
                return R.mipmap.zip_mlh;
            case "ext":
            default:
                return directory ? R.mipmap.folder_mlh : R.mipmap.documents_mlh;
        }
    }

    public FileItem(String path, Boolean directory) {
        // Passing null sends construction down the path-based branch.
        this(path, directory, null);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public FileItem(String path, Boolean directory, DocumentFile documentFile) {
        this.path = path;
        this.useDocumentFile = documentFile != null;
        if (useDocumentFile) {
            // ContextHolder must already hold a context here, since both the context and its base
            // context are passed to the URI conversion.
            File fileInfo = UriUtils.uriToFile(documentFile.getUri(), ContextHolder.getContext().getBaseContext(), ContextHolder.getContext());
            // Anything the DocumentFile does not report as a file, including a folder, is treated
            // as a directory.
            if (documentFile.isFile()) {
                regularFile = true;
                this.directory = false;
            } else {
                regularFile = false;
                this.directory = true;
            }
            fileName = FileUtils.getFileName(fileInfo);
            FileUtils.getBaseName(fileInfo);
            extension = FileUtils.getFileExtension(fileInfo);
            iconResId = resolveIconRes(extension);
            FileUtils.getParentPath(fileInfo);
            width = 0;
            height = 0;
            selected = false;
            checked = false;
            // Taken from the DocumentFile itself rather than from the converted File.
            lastModified = documentFile.lastModified();
            // Directories skip this, leaving size at 0 and formattedSize null.
            if (regularFile) {
                formattedSize = FileUtils.getFormattedSize(fileInfo);
                size = FileUtils.getLength(fileInfo);
            }
        } else {
            // Whatever FileUtils.isFile rejects is classed as a directory.
            if (FileUtils.isFile(path)) {
                regularFile = true;
                this.directory = false;
            } else {
                regularFile = false;
                this.directory = true;
            }
            fileName = FileUtils.getFileName(path);
            FileUtils.getBaseName(path);
            extension = FileUtils.getFileExtension(path);
            iconResId = resolveIconRes(extension);
            FileUtils.getAbsolutePath(path);
            FileUtils.getParentPath(path);
            // getDimensions must return at least two values, width at index 0 and height at index
            // 1; it is called once for each.
            width = FileUtils.getDimensions(path)[0];
            height = FileUtils.getDimensions(path)[1];
            selected = false;
            checked = false;
            lastModified = FileUtils.getLastModified(path);
            if (regularFile) {
                formattedSize = FileUtils.getFormattedSize(path);
                size = FileUtils.getLength(path);
            }
        }
    }
}
