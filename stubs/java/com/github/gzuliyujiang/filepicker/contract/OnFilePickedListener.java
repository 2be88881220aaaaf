// Stand-in for AndroidPicker FilePicker (com.github.gzuliyujiang.filepicker), not served by a registry: only the members this app calls.
package com.github.gzuliyujiang.filepicker.contract;

import androidx.annotation.NonNull;

import java.io.File;

public interface OnFilePickedListener {
    void onFilePicked(@NonNull File file);
}
