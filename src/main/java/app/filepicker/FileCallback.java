/*
 * Adapts the picker's OnFilePickedListener so implementers write only onFileChosen. The default
 * onFilePicked forwards each picked file to it.
 */
package app.filepicker;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.filepicker.contract.OnFilePickedListener;

import java.io.File;

public interface FileCallback extends OnFilePickedListener {
    void onFileChosen(@NonNull File file);

    /** The explorer's pick is the chosen file. */
    @Override
    default void onFilePicked(@NonNull File file) {
        onFileChosen(file);
    }
}
