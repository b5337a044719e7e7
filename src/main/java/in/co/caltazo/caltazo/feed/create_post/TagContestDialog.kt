/*
 * Shows a full-screen, slide-animated dialog whose only content is a LiveCampaignsFragment placed
 * in its frame layout. onCreate sets the style that onCreateDialog later builds the Dialog with,
 * and onCreateView inflates the binding. onViewCreated then adds the child fragment, and onStart
 * stretches the window. onItemClickListener is where the chosen campaign is delivered.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.challenges.fragment.LiveCampaignsFragment
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.databinding.LayoutTagContestDialogBinding
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import unnamed.TagContestSelectionListener

/**
 * Full-screen dialog that hosts LiveCampaignsFragment in chooser mode. A
 * TagContestSelectionListener built with this dialog is handed to that fragment. A dialog
 * recreated after a rotation has no listener of its own and hands the chosen campaign to the
 * fragment or activity that shows it.
 */
class TagContestDialog(private val listener: ItemClickListener<CampaignMinified>? = null) : DialogFragment() {

    /**
     * Prefers the constructor listener, then the parent fragment, then the activity. That host
     * must implement ItemClickListener, or reading this throws ClassCastException; the type
     * argument is not checked because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    val onItemClickListener: ItemClickListener<CampaignMinified>
        get() = listener ?: (parentFragment ?: requireActivity()) as ItemClickListener<CampaignMinified>

    private lateinit var liveCampaignFragment: LiveCampaignsFragment
    /**
     * Set in onCreateView and read with !! afterwards, so it must not be used before the view
     * exists.
     */
    private var binding: LayoutTagContestDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the theme read there already holds this style.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppTheme_FullScreenDialog_NoTint
        );
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutTagContestDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // Nothing to size when there is no dialog or window.
        if (dialog == null || dialog.window == null) {
            return
        }
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh list fragment is built on each view creation, and replace swaps out any earlier
        // one in the frame.
        this.liveCampaignFragment = LiveCampaignsFragment.newInstance(
            LiveCampaignsFragment.FragmentMode.CHOOSER,
            TagContestSelectionListener(this)
        )
        childFragmentManager.beginTransaction()
            .replace(binding!!.layoutReplaceableFrame.id, liveCampaignFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissAllowingStateLoss()
                super.onBackPressed()
            }
        }
        return dialog
    }
}
