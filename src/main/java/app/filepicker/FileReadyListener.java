/*
 * Single-method callback handed a File annotated non-null, so it can be written as a lambda.
 */
package app.filepicker;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileReadyListener {
    void onFileReady(@NonNull File file);
}
