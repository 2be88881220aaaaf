/*
 * Callback handed the adapter, position and name of a selected picker item. Its single abstract
 * method makes it usable as a lambda.
 */
package app.filepicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.filepicker.adapter.ViewHolder;

public interface PickerItemListener {
    void onItemSelected(RecyclerView.Adapter<ViewHolder> adapter, int position, @NonNull String name);
}
