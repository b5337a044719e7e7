/*
 * Shows a campaign result dialog. show() builds the fragment from a rank and an optional formatted
 * reward. The fragment inflates its binding in onCreateView, fills the rank, the reward and the
 * button label in onViewCreated, and sizes and centers its window in onStart. A null reward
 * changes both the button label and the reward text. The button only dismisses the dialog.
 */
package `in`.co.caltazo.caltazo.challenges.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.DialogCampaignWinnerPromptBinding
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

/**
 * Instances come only from show(); rank and reward are held in the fragment arguments, so a dialog
 * recreated after a rotation reads them again.
 */
class CampaignWinnerPromptDialogFragment() : DialogFragment(), ScreenAnalytics {

    /**
     * Packs both values into the arguments bundle, which the getters below read back.
     */
    private constructor(rank: Int, formattedReward: String?) : this() {
        arguments = bundleOf(KEY_RANK to rank, KEY_FORMATTED_REWARD to formattedReward)
    }

    /**
     * Reads the bundle on every access instead of caching, so a restored fragment gets the saved
     * values; getInt yields 0 if the key is absent.
     */
    private val rank: Int get() = requireArguments().getInt(KEY_RANK)
    private val formattedReward: String? get() = requireArguments().getString(KEY_FORMATTED_REWARD)

    private var binding: DialogCampaignWinnerPromptBinding? = null

    override fun getScreenName(): String {
        return "campaign_winner_prompt_screen"
    }

    override fun getScreenClass(): String {
        return "CampaignWinnerPromptDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created; onStart later overrides the full-screen size with
        // wrap content.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogCampaignWinnerPromptBinding.inflate(layoutInflater, container, false)
            .apply {
                binding = this
            }.root
    }

    override fun onStart() {
        super.onStart()

        // The window is only reliably present once the dialog starts, which is why sizing happens
        // here; both guards return quietly when there is no dialog or window.
        val dialog = dialog ?: return
        if (dialog.window == null) {
            return
        }

        dialog.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.window!!.attributes.gravity = Gravity.CENTER
        dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null reward gives the reveal_in_wallet label and the text "??"; a reward such as "50"
        // gives label_go_to_wallet and shows "50".
        binding!!.buttonCheckWallet.text = getString(if (formattedReward == null) R.string.reveal_in_wallet else R.string.label_go_to_wallet)
        binding!!.textViewReward.text = formattedReward ?: "??"
        // The resource string serves as a format pattern, so rank 3 is substituted into its
        // placeholder.
        binding!!.textViewRank.text = getString(R.string.label_rank_with_suffix).format(rank)

        binding!!.buttonCheckWallet.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val KEY_RANK = "x_rank"
        private const val KEY_FORMATTED_REWARD = "x_formatted_reward"

        /**
         * The null tag means the dialog cannot be looked up by tag later; the returned instance is
         * the one already shown.
         */
        fun show(fragmentManager: FragmentManager, rank: Int, formattedRewardStr: String?): CampaignWinnerPromptDialogFragment {
            return CampaignWinnerPromptDialogFragment(rank, formattedRewardStr).also {
                it.show(fragmentManager, null)
            }
        }
    }
}
