/*
 * Shows the participation levels as a bottom-sheet list where choosing a row reports the level and
 * closes the sheet. displaySinglePicker stores the current level's enum name in the arguments and
 * sets the listener. onCreate turns that name back into the selection. onViewCreated builds the
 * adapter around the shared levels list and then fills it from ParticipationLevel.asList(). A
 * click converts the row's string code back with fromCode, passes it to the listener if one is
 * set, and dismisses; screen views are logged on every resume.
 */
package `in`.co.caltazo.caltazo.ui.picker.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.ParticipationLevel
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.picker.SinglePickListener
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ScreenAnalyticsLogger

class ParticipationLevelPicker : BottomSheetDialogFragment(),
    ItemClickListener<String>, ScreenAnalytics {

    private val levels = ArrayList<ParticipationLevel>()
    private lateinit var participationLevelAdapter: ParticipationLevelAdapter
    /**
     * Default used when no level name was passed in the arguments.
     */
    private var selectedLevel =  ParticipationLevel.INTERNATIONAL
    private var pickListener: SinglePickListener<ParticipationLevel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null argument means displaySinglePicker was given a null level; any non-null string
        // must be an exact enum name, because valueOf throws otherwise.
        selectedLevel = if (requireArguments().getString(KEY_SELECTED_PARTICIPATION_LEVEL) == null) {
            ParticipationLevel.INTERNATIONAL
        } else {
            ParticipationLevel.valueOf(requireArguments().getString(KEY_SELECTED_PARTICIPATION_LEVEL)!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_item_list_picker, container, false)
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = view.findViewById<TextView>(R.id.textView)
        title.setText(R.string.participation_level_picker_title_select_level)

        // The adapter holds this same levels list instance, still empty here; it is filled at the
        // end of this method, and notifyDataSetChanged makes the rows appear.
        participationLevelAdapter = ParticipationLevelAdapter(requireContext(), levels, this, selectedLevel)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.setLayoutManager(
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        )

        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = participationLevelAdapter

        val submitBtn = view.findViewById<MaterialButton>(R.id.submit)
        val cancelBtn = view.findViewById<MaterialButton>(R.id.cancel)

        // Picking an item closes the dialog, so no submit or cancel buttons are needed
        submitBtn.visibility = View.GONE
        cancelBtn.visibility = View.GONE

        val data = ParticipationLevel.asList()
        levels.clear()
        levels.addAll(data)
        participationLevelAdapter.notifyDataSetChanged()
    }

    /**
     * pickListener lives only in a field, not in the arguments, so a fragment the system recreates
     * has none and a click only dismisses.
     */
    override fun onItemClick(position: Int?, data: String) {
        if (pickListener != null) {
            pickListener!!.onPick(ParticipationLevel.fromCode(data))
        }
        dismiss()
    }

    override fun getScreenClass(): String {
        return "ParticipationLevelPicker"
    }

    override fun getScreenName(): String {
        return "pick_level_dialog"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)
    }

    companion object {
        const val TAG = "ParticipationLevelPicker"
        private const val KEY_SELECTED_PARTICIPATION_LEVEL = "x-selected-participation-level"

        fun displaySinglePicker(
            fragmentManager: FragmentManager?,
            listener: SinglePickListener<ParticipationLevel>?,
            participationLevel: ParticipationLevel?
        ): ParticipationLevelPicker {
            // Either require throws IllegalArgumentException before anything is shown.
            require(fragmentManager != null) { "Fragment manager cannot be null" }
            require(listener != null) { "Single pick listener cannot be null" }
            val bundle = Bundle()
            val fragment = ParticipationLevelPicker()
            fragment.arguments = bundle
            // Writing after the bundle is attached still works because arguments holds this same
            // Bundle object.
            bundle.putString(KEY_SELECTED_PARTICIPATION_LEVEL, participationLevel?.name)
            fragment.pickListener = listener
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }
}
