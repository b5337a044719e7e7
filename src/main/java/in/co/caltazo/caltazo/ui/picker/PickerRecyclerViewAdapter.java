/*
 * Base RecyclerView adapter for picker dialogs. It inflates picker_list_item rows into
 * PickerRecyclerItemViewHolder and takes its size from dataList, so subclasses only have to supply
 * onBindViewHolder. dataList is kept by reference, which means a caller can change that list and
 * notify the adapter to show the new contents.
 */
package in.co.caltazo.caltazo.ui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;

import java.util.ArrayList;

public abstract class PickerRecyclerViewAdapter<T> extends
    RecyclerView.Adapter<PickerRecyclerItemViewHolder> {

  protected ArrayList<T> dataList;
  protected Context context;

  public PickerRecyclerViewAdapter(Context context, ArrayList<T> dataList) {
    this.context = context;
    this.dataList = dataList;
  }

  @Override
  public abstract void onBindViewHolder(@NonNull PickerRecyclerItemViewHolder holder, int position);

  @Override
  public int getItemCount() {
    // dataList must be non-null here, because its size is read without a check.
    return dataList.size();
  }

  @NonNull
  @Override
  public PickerRecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View listItem = LayoutInflater.from(context)
        .inflate(R.layout.picker_list_item, parent, false);
    return new PickerRecyclerItemViewHolder(listItem);
  }
}
