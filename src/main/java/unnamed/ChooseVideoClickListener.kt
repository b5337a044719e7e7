/*
 * Handles clicks on the video-choosing fragment, with the constructor's action picking one of four
 * behaviours: clearing the picked video, previewing it in a dialog, launching the picker, or, for
 * any other value, going on with the current pick. All branches share the fragment's
 * videoSelectionState, whose pickResponseLive holds the current pick or null. Going on needs a
 * pick. It stores the trimmed caption, then hands the post body to the fragment's listener for
 * free challenges, or debits the wallet first and observes the result.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.challenges.dialog.VideoPlayerDialogFragment
import `in`.co.caltazo.caltazo.challenges.participation.ChooseVideoFragment
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.databinding.FragmentParticipationChooseVideoBinding
import kotlin.math.roundToInt

public class ChooseVideoClickListener(public val fragment: ChooseVideoFragment, public val action: Int) :
    View.OnClickListener {
    public override fun onClick(v: View) {
        when (action) {
            // Each branch checks isAdded first, because requireActivity, requireContext and the
            // view lifecycle owner throw on a fragment that is not attached. A click on a detached
            // fragment is ignored.
            ACTION_RESET_VIDEO -> if (fragment.isAdded()) {
                // Null clears the pick, so a later preview does nothing and going on shows the
                // no-video toast.
                fragment.videoSelectionState.pickResponseLive.setValue(null)
            }
            ACTION_PREVIEW_VIDEO -> if (fragment.isAdded()) {
                val hostActivity: FragmentActivity = fragment.requireActivity()
                // The preview needs SessionActivity's active user id; any other host throws.
                if (hostActivity !is SessionActivity) {
                    throw IllegalStateException("host activity must be session activity")
                }
                // Without a pick, the preview click silently does nothing.
                if (fragment.videoSelectionState.pickResponseLive.getValue() != null) {
                    VideoPlayerDialogFragment.Companion.show(
                        fragment.getChildFragmentManager(),
                        (hostActivity as SessionActivity).activeUser.id,
                        fragment.videoSelectionState.pickResponseLive.getValue()!!
                            .uri.toString(),
                        VideoType.miscellaneous,
                        null
                    )
                }
            }
            ACTION_SELECT_VIDEO -> if (fragment.isAdded()) {
                val hostActivity: FragmentActivity = fragment.requireActivity()
                if (hostActivity !is SessionActivity) {
                    throw IllegalStateException("host activity must be session activity")
                }
                val request = FilePickerActivity.PickVideoRequest(
                    15000L, 60000L
                )
                fragment.pickLauncher.launch(request)
            }
            else -> {
                if (fragment.isAdded()) {
                    // Going on with no pick only shows a short toast.
                    if (fragment.videoSelectionState.pickResponseLive.getValue() == null) {
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.activity_create_post_dialog_msg_no_video_selected,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val viewBinding: FragmentParticipationChooseVideoBinding =
                            fragment.viewBinding
                        // A null caption becomes an empty string and whitespace is trimmed, so "
                        // Hi  " is stored as "Hi".
                        fragment.videoSelectionState.postTitle =
                            viewBinding.editTextPostCaption.getText()?.toString()?.trim() ?: ""
                        // Free challenges skip payment; if no listener is set, nothing happens.
                        if (fragment.viewModel.challenge.isFree) {
                            val listener = fragment.listener
                            if (listener != null) {
                                listener.onChooseVideoAndPaymentSuccess(fragment.buildCreatePostBody(), null)
                            }
                        } else {
                            // The fee is rounded to the nearest whole number of diamonds, so 49.6
                            // becomes 50, and the challenge id is sent as transaction metadata.
                            // The result is observed with the view lifecycle owner.
                            fragment.viewModel.debitWallet(
                                fragment.viewModel.participationStartData.walletId,
                                fragment.viewModel.challenge.GSTInclusiveFee
                                    .roundToInt(),
                                WalletCurrency.DIAMOND,
                                WalletTransactionPurpose.campaign_participation,
                                mapOf(
                                    "challengeId" to fragment.viewModel.challenge._id
                                )
                            )
                                .observe(
                                    fragment.getViewLifecycleOwner(),
                                    ObserverFunctionAdapter(16, DispatchLambda(fragment, 11))
                                )
                        }
                    }
                }
            }
        }
    }

    private companion object {
        private const val ACTION_RESET_VIDEO: Int = 0

        private const val ACTION_PREVIEW_VIDEO: Int = 1

        private const val ACTION_SELECT_VIDEO: Int = 2
    }
}
