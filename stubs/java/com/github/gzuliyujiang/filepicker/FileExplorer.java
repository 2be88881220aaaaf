// Stand-in for AndroidPicker FilePicker (com.github.gzuliyujiang.filepicker), not served by a registry: only the members this app calls.
package com.github.gzuliyujiang.filepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.filepicker.adapter.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** One row per entry of the current directory: a directory row opens it, a file row is picked. */
public class FileExplorer extends FrameLayout {
    private final List<File> files = new ArrayList<>();
    private final RecyclerView recyclerView;
    private ExplorerConfig config;

    public FileExplorer(Context context) {
        this(context, null);
    }

    public FileExplorer(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Adapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void load(ExplorerConfig config) {
        this.config = config;
        show(config.rootDir);
    }

    private void show(File dir) {
        files.clear();
        File[] entries = dir == null ? null : dir.listFiles();
        if (entries != null) {
            for (File f : entries) {
                if (f.isDirectory() || config.explorerMode == 1) files.add(f);
            }
        }
        files.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onItemClick(File file) {
        if (file.isDirectory()) {
            show(file);
        } else if (config.onFilePickedListener != null) {
            config.onFilePickedListener.onFilePicked(file);
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            return new ViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            File file = files.get(position);
            ((TextView) holder.itemView).setText(file.getName());
            holder.itemView.setOnClickListener(v -> onItemClick(file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
