package app.filepicker;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileCallback {
    /**
     * The file argument is marked non-null, so implementations need not check it.
     */
    void onFileChosen(@NonNull File file);
}
