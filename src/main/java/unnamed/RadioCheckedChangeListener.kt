/*
 * Turns the checking of one level's radio button into a selection. The adapter stores the level,
 * and its item click listener gets the holder's position and the level's code.
 */
package unnamed

import android.widget.CompoundButton
import `in`.co.caltazo.caltazo.core.data.enums.ParticipationLevel
import `in`.co.caltazo.caltazo.ui.picker.PickerRecyclerItemViewHolder
import `in`.co.caltazo.caltazo.ui.picker.level.ParticipationLevelAdapter

/**
 * A level's radio button in the participation level picker: checking it makes that level the
 * selected one and reports its code to the picker.
 */
class RadioCheckedChangeListener(
    private val adapter: ParticipationLevelAdapter,
    private val holder: PickerRecyclerItemViewHolder,
    private val level: ParticipationLevel,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The listener also fires when the button is unchecked. Only a check changes the selection
        // or reaches the listener.
        if (!isChecked) return
        adapter.selectedParticipationLevel = level
        // adapterPosition is read at click time, so it reflects the row's current place. It is -1
        // (RecyclerView.NO_POSITION) when the row is no longer bound.
        adapter.itemClickListener.onItemClick(holder.adapterPosition, level.participationLevelCode)
    }
}
