/*
 * Runs a two-stage flow on one screen. It first joins a challenge campaign, free or paid, and then
 * uploads a post built from the shared view model's body. Each stage gets a looping animation, a
 * status text and a retry button. Every stage change goes through uploadState.opState:
 * joinCampaign, startUploading and the retry listeners set it, and the observer in
 * attachViewModelObservers maps each value to one on* method that redraws the views. A successful
 * join waits two seconds before starting the upload. A successful upload waits two seconds before
 * passing the created post to the host's FlowInteractionListener.
 */
package `in`.co.caltazo.caltazo.challenges.participation

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentJoinAndUploadBinding
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostWorkerSync
import unnamed.ParticipationState
import unnamed.PostUiState

class JoinAndUploadFragment : AbstractFragment<FragmentJoinAndUploadBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the host activity, so this is the same instance any other fragment of that
     * activity gets through activityViewModels; challenge, walletTxnId and nonNullCreatePostBody
     * are read from it.
     */
    private val viewModel: CampaignParticipationViewModel
            by activityViewModels()

    /**
     * Holds the current stage in opState and, once an upload succeeds, the created post; it is a
     * plain field, so a recreated fragment starts with a fresh one.
     */
    private val uploadState = PostUiState()

    /**
     * Sets JOINING before calling joinCampaign so the observer hides the retry button and unbinds
     * it before the new request goes out.
     */
    private val retryJoinListener = View.OnClickListener {
        uploadState.opState.value = ParticipationState.JOINING
        joinCampaign()
    }

    /**
     * No state is set here because startUploading sets UPLOADING itself.
     */
    private val retryUploadListener = View.OnClickListener {
        startUploading()
    }

    /**
     * Set in onAttach only when the host implements the interface and cleared in onDetach; calls
     * go through ?., so with no such host a finished upload is simply not reported.
     */
    internal var listener: FlowInteractionListener? = null

    /**
     * Kept so onDestroyView can cancel a pending upload start.
     */
    private var joinSuccessTimer: CountDownTimer? = null

    /**
     * The URL is loaded and played at once; because bindUI sets an infinite repeat count, each
     * animation loops until the next state loads another.
     */
    private fun loadAnimation(view: LottieAnimationView, url: String) {
        view.setAnimationFromUrl(url)
        view.playAnimation()
    }

    /**
     * Shows the retry button wired to a new join; the status text is not changed here, so it keeps
     * the joining message.
     */
    private fun onJoinFailed() {
        val binding = viewBinding
        binding.run {

            buttonRetry.setVisibilityBool(true)

            buttonRetry.setOnClickListener(
                retryJoinListener
            )

            loadAnimation(
                animationView,
                "https://cdn.app-assets.example/design/animation/error.json"
            )

        }

    }

    private fun onJoinStart() {
        val binding = viewBinding
        binding.run {

            buttonRetry.setVisibilityBool(false)

            // Unbinding as well as hiding keeps a retry listener left from a failed state from
            // firing.
            buttonRetry.setOnClickListener(null)

            // textview Join Information
            textViewInformation.setText(
                R.string.participation_joining_start
            )

            loadAnimation(
                animationView,
                "https://cdn.app-assets.example/design/animation/join.json"
            )
        }
    }

    private fun onJoinSuccess() {
        // Logged on every successful join, including free ones, where the amount passed is 0.0.
        Analytics.sponsorshipCampaignParticipate(
            viewModel.challenge.participationFeeAmount,
            PaymentGateway.CALTAZO
        )

        val binding = viewBinding
        with(binding) {
            loadAnimation(
                animationView,
                "https://cdn.app-assets.example/design/animation/success.json"
            )

            textViewInformation.text =
                HtmlCompat.fromHtml(
                    getString(R.string.participation_join_success),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            buttonRetry.setVisibilityBool(false)

            buttonRetry.setOnClickListener(null)
        }

        // 2000 ms total with 1000 ms ticks and an empty onTick, so this acts as a 2 s delay before
        // the upload starts.
        joinSuccessTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(p0: Long) {
                // Do Nothing
            }

            override fun onFinish() {
                startUploading()
            }

        }.start()
    }

    /**
     * Shows the retry button wired to startUploading, so a retry repeats only the upload and not
     * the join.
     */
    private fun onUploadFailed() {
        val binding = viewBinding
        binding.run {

            buttonRetry.setVisibilityBool(true)

            buttonRetry.setOnClickListener(
                retryUploadListener
            )

            textViewInformation.setText(
                R.string.participation_upload_retry
            )


            loadAnimation(
                animationView,
                "https://cdn.app-assets.example/design/animation/error.json"
            )
        }
    }

    /**
     * The resource string is used as a format pattern, so a progress of 42 puts 42 into its
     * placeholder; called from the upload listener on each progress update.
     */
    private fun onUploadProgressChanged(progressPercent: Int) {
        viewBinding.textViewInformation.text = getString(
            R.string.participation_upload_progress
        ).format(progressPercent)
    }

    private fun onUploadStart() {
        val binding = viewBinding

        with(binding) {
            buttonRetry.setVisibilityBool(false)

            buttonRetry.setOnClickListener(null)

            loadAnimation(
                animationView,
                "https://cdn.app-assets.example/design/animation/uploading.json"
            )

            // Starts the progress text at 0 so it does not show a number left from an earlier
            // attempt.
            textViewInformation.text =
                getString(R.string.participation_upload_progress)
                    .format(0)
        }
    }

    private fun onUploadSuccess() {
        val binding = viewBinding
        binding.run {

            loadAnimation(
                animationView,
                "https://cdn.app-assets.example/design/animation/success.json"
            )

            textViewInformation.setText(
                R.string.participation_upload_success
            )

            buttonRetry.setVisibilityBool(false)

            buttonRetry.setOnClickListener(null)
        }

        // Same 2 s delay, after which the post stored in uploadState by onPostCreated is handed to
        // the listener.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(p0: Long) {
                // Do Nothing
            }

            override fun onFinish() {
                listener?.onProcessSuccess(
                    uploadState.createdPost
                )
            }

        }.start()
    }

    override fun attachViewModelObservers() {
        // Join/Upload State Observer
        uploadState.opState.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                ParticipationState.JOINING -> onJoinStart()
                ParticipationState.JOIN_FAILED -> onJoinFailed()
                ParticipationState.JOIN_SUCCESS -> onJoinSuccess()
                ParticipationState.UPLOADING -> onUploadStart()
                ParticipationState.UPLOAD_FAILED -> onUploadFailed()
                // Any other value, including null, leaves the views as they are.
                ParticipationState.UPLOAD_SUCCESS -> onUploadSuccess()
                else -> {}
            }
        }

        // Join Campaign Flag Start Observer
        viewModel.eventFlagStartJoinOperation.observe(
            viewLifecycleOwner
        ) { startJoin ->
            if (startJoin?.getContentIfNotHandled() == true) {
                // A join starts only when getContentIfNotHandled returns true; a null event or a
                // false or null content does nothing.
                uploadState.opState.value = ParticipationState.JOINING
                joinCampaign()
            }
        }
    }

    /**
     * Only the stage observer is removed here; the others are tied to viewLifecycleOwner and stop
     * when the view is destroyed.
     */
    override fun detachViewModelObservers() {
        uploadState.opState.removeObservers(
            viewLifecycleOwner
        )
    }

    /**
     * A fee of exactly 0.0 takes the free path with only the challenge id; any other fee, e.g.
     * 49.0, takes the paid path and needs walletTxnId, which the !! turns into a
     * NullPointerException if it is null. Each call observes a new LiveData, and any result that
     * is not TaskResult.Success becomes JOIN_FAILED.
     */
    internal fun joinCampaign() {
        val resultLiveData =
            if (viewModel.challenge.participationFeeAmount == 0.0) {
                viewModel.joinFreeCampaign(
                    viewModel.challenge._id
                )
            } else {
                viewModel.joinPaidCampaign(
                    viewModel.challenge._id,
                    viewModel.walletTxnId!!
                )
            }

        resultLiveData.observe(
            viewLifecycleOwner
        ) { joined ->
            uploadState.opState.value =
                if (joined is TaskResult.Success) ParticipationState.JOIN_SUCCESS
                else ParticipationState.JOIN_FAILED
        }
    }

    internal fun startUploading() {
        // The post request needs the active session id, which only SessionActivity provides, so
        // any other host fails fast here.
        val sessionActivity = requireActivity()

        if (sessionActivity !is SessionActivity) {
            throw IllegalStateException(
                "host activity must be session activity"
            )
        }

        // Set before the request so the views show 0 percent before the first progress callback.
        uploadState.opState.value = ParticipationState.UPLOADING

        CreatePostActivity.createPost(
            sessionActivity,
            sessionActivity.activeSession.sessionId,
            viewModel.nonNullCreatePostBody,
            object : CreatePostWorkerSync
            .CreatePostStatusListener {
                override fun onPostCreateFailed(ex: Throwable) {
                    Log.e(getScreenClass(), "onPostCreateFailed: ", ex)

                    uploadState.opState.value = ParticipationState.UPLOAD_FAILED
                }

                override fun onPostCreateProgressChanged(progressPercent: Int) {
                    onUploadProgressChanged(progressPercent)
                }

                override fun onPostCreated(post: FeedPost) {
                    // Stored before the state change because onUploadSuccess's timer reads it two
                    // seconds later.
                    uploadState.createdPost = post

                    uploadState.opState.value = ParticipationState.UPLOAD_SUCCESS
                }
            },
            false
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FlowInteractionListener)
            this.listener = context
    }

    override fun onDetach() {
        this.listener = null

        super.onDetach()
    }

    override fun onDestroyView() {
        // Cancelling stops startUploading from running and redrawing a view that no longer exists.
        joinSuccessTimer?.cancel()
        joinSuccessTimer = null

        super.onDestroyView()
    }

    override fun bindUI(viewBinding: FragmentJoinAndUploadBinding) {
        // Makes every animation loaded by loadAnimation loop until the state changes.
        viewBinding.animationView.repeatCount =
            LottieDrawable.INFINITE
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ) = FragmentJoinAndUploadBinding.inflate(
        inflater, container, attachToParent
    )

    /**
     * Also used as the log tag when post creation fails.
     */
    override fun getScreenClass() =
        JoinAndUploadFragment::class.simpleName!!

    override fun getScreenName() =
        "participation_join_n_upload"

}
