/*
 * Shows WhySponsorMeModel items as removable rows that each hold one text. The caller's list is
 * read live for the count and for binding. The remove icon reports the bound position with
 * DATA_WHYME to the listener, which performs the removal.
 */
package in.co.caltazo.caltazo.myvalue.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnItemRemovedListener;
import in.co.caltazo.caltazo.myvalue.models.WhySponsorMeModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutInflaterUtil;

public class WhyMeAdapter extends RecyclerView.Adapter<WhyMeAdapter.ViewHolder> {
    public final List<WhySponsorMeModel> whyMeItems;
    public final OnItemRemovedListener removeListener;

    public WhyMeAdapter(List<WhySponsorMeModel> whyMeItems, OnItemRemovedListener removeListener) {
        this.whyMeItems = whyMeItems;
        this.removeListener = removeListener;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        WhySponsorMeModel model = whyMeItems.get(position);
        holder.contentText.setText(model.getText());
        // The lambda fixes the position at this bind, so a row reports the index it was last bound
        // to.
        holder.removeButton.setOnClickListener(v -> removeListener.onItemRemoved(position, OnItemRemovedListener.WHICH.DATA_WHYME));
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // onCreateViewHolder is declared after onBindViewHolder, but RecyclerView still creates a
        // holder before binding it, so the order of the methods in the file has no effect.
        return new ViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.layout_my_value_why_me_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return whyMeItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentText;
        public final ImageView removeButton;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.text);
            removeButton = itemView.findViewById(R.id.removeItem);
        }
    }
}
