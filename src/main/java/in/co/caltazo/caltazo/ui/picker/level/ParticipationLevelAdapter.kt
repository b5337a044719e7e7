/*
 * Binds each ParticipationLevel into a shared picker row as a single-choice item. The checkbox and
 * icon are hidden, the radio button is shown, and the row matching selectedParticipationLevel
 * starts checked. Radio changes go to a RadioCheckedChangeListener built from this adapter, the
 * holder and that row's level.
 */
package `in`.co.caltazo.caltazo.ui.picker.level

import android.content.Context
import android.view.View
import `in`.co.caltazo.caltazo.core.data.enums.ParticipationLevel
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.picker.PickerRecyclerItemViewHolder
import `in`.co.caltazo.caltazo.ui.picker.PickerRecyclerViewAdapter
import unnamed.RadioCheckedChangeListener

class ParticipationLevelAdapter(
    context: Context,
    dataList: ArrayList<ParticipationLevel>,
    val itemClickListener: ItemClickListener<String>,
    var selectedParticipationLevel: ParticipationLevel
) : PickerRecyclerViewAdapter<ParticipationLevel>(context, dataList) {

    override fun onBindViewHolder(holder: PickerRecyclerItemViewHolder, position: Int) {
        holder.reset()
        val level = dataList[position]

        holder.apply {
            checkBox.visibility = View.GONE
            radioButton.visibility = View.VISIBLE

            // Enum comparison, so on bind only the row equal to the selected level is set checked
            // here.
            if (selectedParticipationLevel == dataList[adapterPosition]) {
                radioButton.isChecked = true
            }

            itemTitle.setText(level.highestAthleteLevelStringResource)
            itemIcon.visibility = View.GONE

            radioButton.setOnCheckedChangeListener(RadioCheckedChangeListener(
                this@ParticipationLevelAdapter,
                this, level
            ))
        }
    }
}
