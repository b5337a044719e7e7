/*
 * Runs the two-step campaign participation flow and returns its outcome to the caller. A caller
 * launches it through ParticipationResultContract with a StartData, which onCreate reads from the
 * intent and hands to the shared view model before building a non-swipeable pager for the steps.
 * The pages report back through the FlowInteractionListener callbacks. A chosen video and payment
 * moves the pager to the second page and raises the view model's join flag, and a finished process
 * returns success. Each exit path in this class calls result before finishing, so the caller gets
 * a ResultData that is marked successful only from onProcessSuccess.
 */
package `in`.co.caltazo.caltazo.challenges.participation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.databinding.ActivityCampaignParticipationBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.feed.create_post.LocalCreatePostRequestBody
import kotlinx.parcelize.Parcelize
import unnamed.CampaignPagerAdapter
import unnamed.PageState
import unnamed.ParcelableExtras

@AndroidEntryPoint
class CampaignParticipationActivity : Hilt_CampaignParticipationActivity(), FlowInteractionListener {

    /**
     * Starts at the first page and is kept equal to the selected page by pageChangeCallback.
     */
    private val pageState = PageState().apply { index = initialPageIndex }
    private val viewModel: CampaignParticipationViewModel by viewModels()
    private var binding: ActivityCampaignParticipationBinding? = null
    private lateinit var startData: StartData

    @Parcelize
    data class StartData(val campaign: Campaign, val walletId: String) : Parcelable

    @Parcelize
    data class ResultData(val success: Boolean, val createdPost: FeedPost?) : Parcelable

    /**
     * An activity result contract.
     */
    class ParticipationResultContract : ActivityResultContract<StartData, ResultData>() {
        override fun createIntent(context: Context, input: StartData) =
            Intent(context, CampaignParticipationActivity::class.java).also {
                // onCreate reads the input back under this same key, so both sides must keep using
                // keyStartData.
                it.putExtra(keyStartData, input)
            }

        /**
         * Needs a result intent that carries ResultData. The result method below attaches one for
         * both success and cancel, so resultCode is not consulted here.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ResultData {
            if (intent == null) {
                throw IllegalArgumentException("intent should not be null")
            }

            if (!intent.hasExtra(keyResultData)) {
                throw IllegalStateException("intent should have result data")
            }

            // On API 33 and above the ParcelableExtras helper reads the extra, and older versions
            // use the deprecated getParcelableExtra. The cast plus !! makes the return non-null.
            return ((if (Build.VERSION.SDK_INT >= 33) {
                ParcelableExtras.getResultData(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ResultData>(keyResultData)
            }) as ResultData?)!!
        }

        companion object {
            const val keyStartData = "x-start-data"
            const val keyResultData = "x-result-data"
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageState.index = position
        }
    }

    /**
     * Calls super.onBackPressed rather than this class's override, so the confirmation dialog is
     * not shown again.
     */
    private fun cancelAndExit() {
        result(false, null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bd = ActivityCampaignParticipationBinding.inflate(layoutInflater)
        binding = bd
        setContentView(bd.root)

        // Reads StartData the same version-dependent way as parseResult. The apply block stores it
        // in the view model before any page can read the view model's challenge. Missing data
        // throws InsufficientDataException, so the activity cannot run without a StartData.
        startData = ((if (Build.VERSION.SDK_INT >= 33) {
            ParcelableExtras.getStartData(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<StartData>(ParticipationResultContract.keyStartData)
        }) as StartData?)?.apply {
            viewModel.participationStartData = this
        } ?: run {
            throw InsufficientDataException("start data is required")
        }

        setSupportActionBar(bd.toolbar)

        val racePagerAdapter = CampaignPagerAdapter(this)
        // With swiping off, pages change only through setCurrentItem, here at start and in
        // onChooseVideoAndPaymentSuccess.
        bd.viewpager.isUserInputEnabled = false

        bd.viewpager.adapter = racePagerAdapter
        // Keeps one neighbouring page alive, so with two steps both pages stay created.
        bd.viewpager.offscreenPageLimit = 1
        bd.viewpager.registerOnPageChangeCallback(pageChangeCallback)

        // The two titles line up with pager pages 0 and 1.
        bd.stepperIndicator.setViewPager(
            bd.viewpager,
            arrayOf(
                getString(R.string.choose_video),
                getString(R.string.join_upload)
            )
        )

        bd.viewpager.setCurrentItem(initialPageIndex, true)
    }

    /**
     * Unregisters the callback while the binding is still held, then drops the binding. A later
     * binding!! access would then throw.
     */
    override fun onDestroy() {
        binding?.run {
            viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        }

        binding = null

        super.onDestroy()
    }

    /**
     * The toolbar Up button cancels and finishes at once, without the dialog that back press
     * shows.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            result(false, null)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // show a dialog to ask if the user wants to exit
        // the joining process!

        val alertDialog =
            AlertDialog.Builder(this).setMessage(
                HtmlCompat.fromHtml(
                    getString(R.string.participation_back_message),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
                .setNegativeButton(
                    getString(R.string.participation_back_negative)
                ) { dialogInterface, _ -> cancelAndExit() }
                .setPositiveButton(getString(R.string.participation_back_positive)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.create()

        // The negative button cancels and exits, while the positive button only dismisses and
        // stays in the flow.
        alertDialog.show()
    }

    override fun onProcessSuccess(createdPost: FeedPost?) {
        // exit the activity with the success status!
        result(true, createdPost)

        finish()
    }

    private fun result(status: Boolean, createdPost: FeedPost?) {
        // Both statuses attach a ResultData, so parseResult finds the extra either way. For
        // example, status false with a null post gives RESULT_CANCELED with ResultData(false,
        // null).
        val intent = Intent().apply { putExtra(ParticipationResultContract.keyResultData, ResultData(status, createdPost)) }
        when(status) {
            true -> setResult(RESULT_OK, intent)
            else -> setResult(RESULT_CANCELED, intent)
        }
    }

    override fun onChooseVideoAndPaymentSuccess(
        createPostRequestBody: LocalCreatePostRequestBody,
        walletTxnId: String?
    ) {
        // Stores the inputs in the view model before raising the flag, so whatever reacts to the
        // flag can read them.
        viewModel.createPostBody = createPostRequestBody
        viewModel.walletTxnId = walletTxnId

        // Moves to page 1, the join and upload step. This throws if called after onDestroy has
        // cleared the binding.
        binding!!.viewpager.setCurrentItem(1, true)

        // trigger the operations in the view model now!
        viewModel.eventFlagStartJoinOperation.value = Once(true)
    }

    companion object {
        /**
         * Page 0 is the choose-video step.
         */
        const val initialPageIndex = 0
    }
}
