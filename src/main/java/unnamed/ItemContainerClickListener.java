/*
 * Reports a tap on a CommonAdapter row by reading the holder's current adapter position at the
 * moment of the tap, then looking up the item in the adapter's list.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.ui.recycler.CommonAdapter;

/**
 * A tap on a CommonAdapter row: hands the row's item to the adapter's click listener.
 */
public class ItemContainerClickListener implements View.OnClickListener {
    public final CommonAdapter<?> adapter;
    public final CommonAdapter.ViewHolder<?> holder;

    public ItemContainerClickListener(int kind, CommonAdapter<?> adapter, CommonAdapter.ViewHolder<?> holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        // A negative position (RecyclerView's no-position value while a row is removed or
        // unbound), one past the list's end, or a missing listener makes the tap do nothing.
        if (position < 0 || position >= adapter.items.size() || adapter.clickListener == null) return;
        ((CommonAdapter) adapter).clickListener.onItemClick(position, adapter.items.get(position));
    }
}
