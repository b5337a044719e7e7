/*
 * Reads the row's position at tap time and passes it, with the adapter's item at that index, to
 * the adapter's remove listener.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.ui.recycler.CommonAdapter;

/**
 * The delete icon of a removable CommonAdapter row: hands the row's item to the adapter's remove
 * listener.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final CommonAdapter<?> adapter;
    public final CommonAdapter.ViewHolder<?> holder;

    public DeleteClickListener(int kind, CommonAdapter<?> adapter, CommonAdapter.ViewHolder<?> holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onClick(View v) {
        // Read at tap time, so moves since binding count; -1 means the row is not bound.
        int position = holder.getBindingAdapterPosition();
        // A stale position or an absent listener drops the tap instead of throwing.
        if (position < 0 || position >= adapter.items.size() || adapter.removeListener == null) return;
        ((CommonAdapter) adapter).removeListener.onRemoveItemClick(position, adapter.items.get(position));
    }
}
