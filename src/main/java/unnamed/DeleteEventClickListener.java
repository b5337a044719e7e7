/*
 * At tap time asks the holder for its current adapter and position, and hands that position, with
 * the event captured when the listener was made, to the adapter's listener.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.MyEventsAdapterNew;

/**
 * The delete button of one of the user's events: hands the event and its row to the adapter's
 * listener.
 */
public class DeleteEventClickListener implements View.OnClickListener {
    public final MyEventsAdapterNew.ViewHolder holder;
    public final EventItemModel item;

    public DeleteEventClickListener(MyEventsAdapterNew.ViewHolder holder, EventItemModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MyEventsAdapterNew adapter = (MyEventsAdapterNew) holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        // An unbound row, with no adapter or position -1, ignores the tap.
        if (adapter != null && position >= 0) adapter.listener.deleteEventListener(position, item);
    }
}
