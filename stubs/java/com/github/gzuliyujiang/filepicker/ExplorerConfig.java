// Stand-in for AndroidPicker FilePicker (com.github.gzuliyujiang.filepicker), not served by a registry: only the members this app calls.
package com.github.gzuliyujiang.filepicker;

import android.content.Context;
import android.os.Environment;

import com.github.gzuliyujiang.filepicker.contract.OnFilePickedListener;

import java.io.File;

/**
 * Root is external storage. Mode 0 lists directories only, 1 (file) also files. The stand-in
 * always loads at once and sorts by name, directories first, whatever the sort and async flags.
 */
public class ExplorerConfig {
    final Context context;
    final File rootDir = Environment.getExternalStorageDirectory();
    int explorerMode = 1;
    OnFilePickedListener onFilePickedListener;

    public ExplorerConfig(Context context) {
        this.context = context;
    }

    public void setLoadAsync(boolean loadAsync) {
    }

    public void setExplorerMode(int explorerMode) {
        this.explorerMode = explorerMode;
    }

    public void setExplorerSort(int explorerSort) {
    }

    public void setOnFilePickedListener(OnFilePickedListener listener) {
        this.onFilePickedListener = listener;
    }
}
