/*
 * Shows a dialog that reports a campaign rank and reward, with a wallet button below them. show()
 * builds it through the private constructor, which stores rank and reward text in the arguments
 * bundle. rank and rewardText are computed properties that read that bundle on every access, and
 * onViewCreated fills the inflated binding from them. Window size, gravity and animation are
 * applied in onStart, once the dialog window exists.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.dialog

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
import unnamed.ActivityClickListener
import unnamed.ScreenAnalyticsLogger

/**
 * Only built through show(), whose constructor keeps rank and the reward text in the arguments, so
 * a dialog recreated after a rotation reads them again.
 */
class CampaignWinnerPromptDialogFragment() : DialogFragment(), ScreenAnalytics {

    /**
     * Both values go into arguments rather than fields. A recreated fragment is built through the
     * no-arg constructor and gets back only its arguments bundle. A null rewardText is stored as a
     * null string entry.
     */
    private constructor(rank: Int, rewardText: String?) : this() {
        arguments = bundleOf(KEY_RANK to rank, KEY_REWARD_TEXT to rewardText)
    }

    /**
     * requireArguments throws if no arguments were set, as happens when the public no-arg
     * constructor is used without show(). A missing rank key reads as 0.
     */
    private val rank: Int get() = requireArguments().getInt(KEY_RANK)
    private val rewardText: String? get() = requireArguments().getString(KEY_REWARD_TEXT)

    /**
     * Set in onCreateView and dereferenced with !! afterwards, so it is only valid once the view
     * has been inflated.
     */
    private var binding: DialogCampaignWinnerPromptBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCampaignWinnerPromptBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is shown, so onStart is the first point where it
        // can be resized. Without a dialog or window, nothing is changed.
        if (dialog == null || dialog!!.window == null) {
            return
        }
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.attributes.gravity = Gravity.CENTER
        dialog!!.window!!.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.animationViewWinner.setAnimationFromUrl("https://cdn.caltazo.co.in/design/animation/winner_medals.json")

        // The label depends only on whether reward text was given. Null gives the reveal label;
        // any string, even an empty one, gives the go-to-wallet label.
        binding!!.buttonCheckWallet.text = if (rewardText == null) {
            getString(R.string.reveal_in_wallet)
        } else {
            getString(R.string.label_go_to_wallet)
        }

        // Null reward text shows a fixed placeholder instead of leaving the view empty.
        binding!!.textViewReward.text = rewardText ?: "??"

        // The rank string resource is used as a String.format pattern with rank as its only
        // argument.
        binding!!.textViewRank.text = getString(R.string.label_rank_with_suffix).format(rank)

        binding!!.buttonCheckWallet.setOnClickListener(ActivityClickListener(this, 2))
    }

    override fun getScreenName(): String = "campaign_winner_prompt_screen"
    override fun getScreenClass(): String = "CampaignWinnerPromptDialogFragment"
    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this)
    }

    companion object {
        private const val KEY_RANK = "x_rank"
        private const val KEY_REWARD_TEXT = "x_reward_text"

        /**
         * Shows the dialog with no tag and returns it so the caller keeps a handle.
         * formattedRewardStr is displayed as given.
         */
        fun show(
            fragmentManager: FragmentManager,
            rank: Int,
            formattedRewardStr: String?
        ): CampaignWinnerPromptDialogFragment {
            val fragment = CampaignWinnerPromptDialogFragment(rank, formattedRewardStr)
            fragment.show(fragmentManager, null)
            return fragment
        }
    }
}
