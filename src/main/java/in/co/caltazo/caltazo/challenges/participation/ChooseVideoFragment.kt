/*
 * Lets a participant pick a video for a challenge, caption it, and either join for free or pay the
 * entry fee before passing a post request to the host activity. The choose buttons launch the
 * picker, whose result is stored in videoSelectionState, and an observer on pickResponseLive
 * switches between the empty chooser and the picked-video preview. On continue, the caption is
 * read and the request body built. A fee that truncates to zero goes straight to the listener with
 * a null transaction id. Otherwise the code pays through the shared view model using activeUserId
 * and then forwards the transaction id, or turns the button into a retry. The listener and
 * activeUserId are set in onAttach and cleared in onDetach, so the callbacks only reach a host
 * while the fragment is attached.
 */
package `in`.co.caltazo.caltazo.challenges.participation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.metadata.BasicMetadata
import `in`.co.caltazo.caltazo.databinding.FragmentParticipationChooseVideoBinding
import `in`.co.caltazo.caltazo.feed.create_post.LocalCreatePostRequestBody
import `in`.co.caltazo.caltazo.feed.create_post.LocalMedia
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import unnamed.VideoSelectionState

class ChooseVideoFragment :
    AbstractFragment<FragmentParticipationChooseVideoBinding>() {
    /**
     * Holds the picked video and the caption, and is read by the click listeners and by
     * buildCreatePostBody.
     */
    internal val videoSelectionState = VideoSelectionState()

    /**
     * Scoped to the host activity, so its challenge supplies both the fee and the campaign id
     * tagged on the post.
     */
    internal val viewModel: CampaignParticipationViewModel by activityViewModels()
    internal var listener: FlowInteractionListener? = null
    private var activeUserId: String? = null
    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment is started, and launched with a null input.
     */
    internal val pickLauncher = registerForActivityResult(
        FilePickerActivity.ResultContracts.CaptureOrPickVideo(false),
        ::onVideoPickActivityResultReceived
    )
    private val removeVideoListener = View.OnClickListener {
        videoSelectionState.videoPickResponse = null
    }
    private val playVideoListener = View.OnClickListener {
        // Opens the player only once a video has been picked; the title can still be null if
        // continue has not been pressed.
        videoSelectionState.pickResponseLive.value?.uri?.let {
            FullScreenVideoPlayerDialogFragment.newInstance(
                it.toString(),
                videoSelectionState.postTitle
            ).show(parentFragmentManager, "full-screen-video-player")
        }
    }
    private val chooseVideoListener = View.OnClickListener {
        pickLauncher.launch(null)
    }
    private val continueListener = View.OnClickListener {
        if (videoSelectionState.pickResponseLive.value == null) {
            return@OnClickListener
        }
        // Must be set before buildCreatePostBody, which dereferences postTitle with !!; a null
        // text becomes an empty caption.
        videoSelectionState.postTitle = viewBinding.editTextPostCaption.text?.toString()?.trim() ?: ""
        val requestBody = buildCreatePostBody()
        val challengeFee = viewModel.challenge.GSTInclusiveFee
        // toInt truncates, so a fee of 0.5 counts as free here and in bindUI, and payment is
        // skipped.
        if (challengeFee.toInt() == 0) {
            listener?.onChooseVideoAndPaymentSuccess(requestBody, null)
            return@OnClickListener
        }

        val userId = activeUserId
        // Without a user id the tap does nothing; bindUI keeps the button hidden in that case for
        // paid challenges.
        if (userId.isNullOrBlank()) {
            return@OnClickListener
        }

        // pay the entry fee, then hand the post over to the controlling activity
        lifecycleScope.launch {
            // The dialog is dismissed once payForChallenge returns, whatever the outcome.
            showProgressDialog(false)
            val diamondDebitEntity = viewModel.payForChallenge(userId, challengeFee)
            dismissProgressDialog()
            // A null entity or a null txnId both lead to the retry state.
            if (diamondDebitEntity?.txnId != null) {
                listener?.onChooseVideoAndPaymentSuccess(
                    requestBody,
                    diamondDebitEntity.txnId
                )
            } else {
                // The button keeps continueListener, so tapping retry runs the whole flow again,
                // including the payment.
                changeContinueButtonUIToRetry()
            }
        }
    }

    override fun getScreenClass(): String {
        return ChooseVideoFragment::class.simpleName!!
    }

    override fun getScreenName(): String {
        return "participation_choose_video"
    }

    override fun attachViewModelObservers() {
        videoSelectionState.pickResponseLive.observe(viewLifecycleOwner, ::toggleVideoPickUI)
    }

    override fun detachViewModelObservers() {
        videoSelectionState.pickResponseLive.removeObservers(viewLifecycleOwner)
    }

    /**
     * Throws IllegalStateException when the host is not a SessionActivity, and it relies on
     * continueListener having checked the pick and set the caption. The metadata cast throws if
     * the pick carries anything other than BasicMetadata.
     */
    fun buildCreatePostBody(): LocalCreatePostRequestBody =
        LocalCreatePostRequestBody(
            if (requireActivity() is SessionActivity) (requireActivity() as SessionActivity).activeSession.sessionId else throw IllegalStateException(
                "host activity must be session activity"
            ),
            areCommentsEnabled = true,
            caption = videoSelectionState.postTitle!!,
            type = PostType.video,
            taggedInterests = hashSetOf(),
            // it is known that it is present and is basic metadata
            localMedia = LocalMedia(
                videoSelectionState.pickResponseLive.value!!.uri,
                videoSelectionState.pickResponseLive.value!!.metadata as BasicMetadata
            ),
            hashTags = hashSetOf(),
            taggedUsers = null,
            taggedCampaigns = setOf(viewModel.challenge._id)
        )

    internal fun changeContinueButtonUIToRetry() {
        // The payment coroutine can finish after the fragment has left its activity, and touching
        // the view or context then would fail.
        if (isAdded) {
            viewBinding.buttonContinue.run {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.background_rounded_red)
                setText(R.string.retry_payment)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_retry, 0, 0, 0)
            }
        }
    }

    private fun toggleVideoPickUI(response: FilePickerActivity.PickResponse?) {
        viewBinding.run {
            // Exactly one of the two containers is visible, depending on whether a pick is
            // present.
            containerChooseVideo.setVisibilityBool(response == null)
            containerPostVideoPicked.setVisibilityBool(response != null)
            if (response != null) {
                GlideApp.with(requireContext()).load(response.uri).placeholder(R.drawable.image_fallback)
                    .into(imageViewPickedVideoThumbnail)
            }
        }
    }

    /**
     * Handler to the video pick activity result
     */
    private fun onVideoPickActivityResultReceived(result: FilePickerActivity.PickResponse?) {
        // A null result is stored as well and replaces any earlier pick.
        videoSelectionState.videoPickResponse = result
    }


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ) = FragmentParticipationChooseVideoBinding.inflate(inflater, container, attachToParent)

    @Parcelize
    data class StartData(val activeUserId: String, val campaign: Campaign) : Parcelable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With any other host the listener stays null, and the success callbacks are skipped
        // through ?.
        if (context is CampaignParticipationActivity) {
            this.listener = context
        }
        if (context is SessionActivity) {
            this.activeUserId = context.activeUser.id
        }
    }

    override fun onDetach() {
        listener = null
        activeUserId = null
        super.onDetach()
    }

    override fun bindUI(viewBinding: FragmentParticipationChooseVideoBinding) {
        viewBinding.run {
            // show buttons based on challenge fee
            buttonContinue.setOnClickListener(continueListener)
            // The button is hidden by default, and it stays hidden for a negative fee or for a
            // paid challenge with no active user.
            buttonContinue.setVisibilityBool(false)

            val challengeFee = viewModel.challenge.GSTInclusiveFee
            if (challengeFee.toInt() == 0) {
                buttonContinue.setVisibilityBool(true)
                buttonContinue.text = getString(R.string.join_upload)
                // for free of cost contests any user can submit
            } else if (challengeFee > 0.0) {
                if (!activeUserId.isNullOrBlank()) {
                    // show payment button
                    buttonContinue.setVisibilityBool(true)
                    // The fee goes through CaltaZo.numberFormatter and is then inserted into the
                    // pay_n_diamonds string.
                    buttonContinue.text =
                        getString(R.string.pay_n_diamonds).format(CaltaZo.numberFormatter.format(challengeFee))
                }
            }

            imageViewPickedVideoThumbnail.setOnClickListener(playVideoListener)
            imageViewPlayVideo.setOnClickListener(playVideoListener)

            buttonChooseVideo.setOnClickListener(chooseVideoListener)
            textChooseVideo.setOnClickListener(chooseVideoListener)

            imageViewRemoveVideo.setOnClickListener(removeVideoListener)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
