/*
 * Forwards a tap on a row's remove button to the adapter's remove listener, with the row's current
 * position and item; the removal itself is left to that listener.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.ui.recycler.AchievementsAndExperienceAdapter;

/**
 * The remove button of a removable AchievementsAndExperienceAdapter row: hands the row's item to
 * the adapter's remove listener.
 */
public class RemoveButtonClickListener implements View.OnClickListener {
    public final AchievementsAndExperienceAdapter<?> adapter;
    public final AchievementsAndExperienceAdapter.AchievementsAndExperienceViewHolder<?> holder;

    public RemoveButtonClickListener(int kind, AchievementsAndExperienceAdapter<?> adapter,
                                     AchievementsAndExperienceAdapter.AchievementsAndExperienceViewHolder<?> holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onClick(View v) {
        // The binding position is read at tap time, so it matches the row's current place. It is
        // -1 (NO_POSITION) while the row is not bound.
        int position = holder.getBindingAdapterPosition();
        // A bad position or a missing listener makes the tap do nothing, for example -1 during a
        // removal animation or 4 on a list of 4. The raw cast lets the wildcard-typed item reach
        // the listener, and the suppressed warnings come from that cast.
        if (position < 0 || position >= adapter.items.size() || adapter.removeListener == null) return;
        ((AchievementsAndExperienceAdapter) adapter).removeListener.onRemoveItemClick(position, adapter.items.get(position));
    }
}
