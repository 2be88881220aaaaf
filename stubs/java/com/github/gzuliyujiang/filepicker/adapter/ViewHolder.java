// Stand-in for AndroidPicker FilePicker (com.github.gzuliyujiang.filepicker), not served by a registry: only the members this app calls.
package com.github.gzuliyujiang.filepicker.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
