/*
 * Shows a full-screen dialog with one choice chip per Interest value, pre-checks the chips whose
 * codes were passed to newInstance, and on submit hands the set of checked codes to the host. The
 * host gets the result only if the Context the dialog attaches to implements
 * OnSelectInterestsListener; otherwise submit just dismisses. Each chip carries its interest code
 * as its tag, and the submit handler reads these tags to map checked chips back to codes. The
 * screen name and class are reported for analytics on every resume.
 */
package `in`.co.caltazo.caltazo.authentication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.android.material.chip.Chip

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.Interest
import `in`.co.caltazo.caltazo.databinding.FragmentAuthSelectInterestsBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

class SelectYourInterestsDialogFragment: DialogFragment(), ScreenAnalytics {

    interface OnSelectInterestsListener {
        fun onInterestsSelected(selectedInterests: Set<String>)
    }

    /**
     * Set in onAttach only when the host context implements the interface, and cleared in onDetach
     * so the dialog keeps no reference to a detached host.
     */
    private var listener: OnSelectInterestsListener? = null

    private var binding: FragmentAuthSelectInterestsBinding? = null

    private lateinit var alreadySelectedInterests: Set<String>
    /**
     * Reused on each submit and cleared first, so chips unchecked since an earlier submit are not
     * reported; the listener receives this same set instance.
     */
    private val selectedInterests: MutableSet<String> = mutableSetOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSelectInterestsListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a full-screen dialog theme; onStart then stretches the window to match the
        // parent.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAuthSelectInterestsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onStart() {
        super.onStart()
        // Only when both a dialog and its window exist are they stretched to full screen and given
        // the slide animation; otherwise nothing changes.
        dialog?.let {
            if (it.window != null) {
                it.window!!.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.window!!.setWindowAnimations(R.style.AppTheme_Slide_Horizontal)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If newInstance got null, the key is absent and nothing is pre-checked; a saved list
        // holding a code checks only the chip tagged with that code.
        alreadySelectedInterests = when {
            requireArguments().containsKey(KEY_X_SELECTED_INTERESTS) -> {
                HashSet(requireArguments().getStringArrayList(KEY_X_SELECTED_INTERESTS)!!)
            }
            else -> emptySet()
        }

        // Chips are added in Interest declaration order and labelled with the localized name.
        Interest.values().forEach { interest ->
            binding!!.sportsChipGroup.addView( (layoutInflater.inflate(R.layout.layout_chip_choice, null, false) as Chip).apply {
                text = getString(interest.nameRes)
                tag = interest.code
                if (alreadySelectedInterests.contains(interest.code)) { isChecked = true }
            })
        }

        binding!!.buttonSubmit.setOnClickListener {
            // Gather the codes of all checked chips and hand them to the listener
            selectedInterests.clear()
            val chipGroup = binding!!.sportsChipGroup
            // Every child is cast to Chip, which holds because only the chips added above are
            // placed in this group; any other view would make the cast throw.
            for (i in 0 until chipGroup.childCount) {
                val chip = chipGroup.getChildAt(i) as Chip
                if (chip.isChecked) {
                    selectedInterests.add(chip.tag as String)
                }
            }
            // With no listener attached the selection is dropped, but the dialog still dismisses.
            listener?.onInterestsSelected(selectedInterests)
            dismiss()
        }
    }

    override fun getScreenClass(): String {
        return "SelectUserCategoryFragment"
    }

    override fun getScreenName(): String {
        return "select_user_category_screen"
    }

    companion object {
        private const val KEY_X_SELECTED_INTERESTS = "x-selected-interests"
        /**
         * A null set leaves the arguments bundle empty. The set is copied into an ArrayList
         * because the Bundle stores string lists, not sets.
         */
        fun newInstance(alreadySelectedInterests: Set<String>?): SelectYourInterestsDialogFragment {
            return SelectYourInterestsDialogFragment().apply {
                arguments = Bundle().apply {
                    if (alreadySelectedInterests != null) {
                        putStringArrayList(KEY_X_SELECTED_INTERESTS, ArrayList(alreadySelectedInterests))
                    }
                }
            }
        }
    }
}
