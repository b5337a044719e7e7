/*
 * Shows a full-screen dialog before a user first joins a campaign. show() attaches a click
 * listener and stores the campaign, wrapped in StartData, in the arguments. onViewCreated reads it
 * back and loads a promo image into the content view. Tapping the image passes the campaign to the
 * listener and dismisses the dialog. The listener is held only in a field, while the campaign
 * travels through the arguments bundle.
 */
package `in`.co.caltazo.caltazo.challenges.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.databinding.DialogFirstParticipationBinding
import `in`.co.caltazo.caltazo.ui.adapters.CampaignListingsAdapter
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import kotlinx.parcelize.Parcelize

class FirstParticipationDialogFragment : DialogFragment(), ScreenAnalytics {

    private var binding: DialogFirstParticipationBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and the click handler only runs after it is set.
     */
    private lateinit var startData: StartData
    /**
     * Set only through attachListener; when it is null, the safe call below skips the callback and
     * a tap just dismisses.
     */
    private var listener: CampaignListingsAdapter.AvailableCampaignListener? = null

    override fun getScreenName(): String {
        return "first_participation_screen"
    }

    override fun getScreenClass(): String {
        return FirstParticipationDialogFragment::class.simpleName!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogFirstParticipationBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs another screen view.
        logScreenViewEvent()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        if (dialog.window == null) {
            return
        }

        // Fills the whole screen in both directions.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // API 33 and later use the typed getParcelable overload, while older versions use the
        // untyped one; the !! throws if the arguments lack the key.
        startData = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> args.getParcelable(KEY_START_DATA, StartData::class.java)
            else -> args.getParcelable(KEY_START_DATA)
        }!!
        if (!isAdded) {
            return
        }

        val binding = binding!!
        // The disk cache is turned off, so the image is fetched again each time instead of read
        // from disk; the fallback drawable shows until loading finishes.
        GlideApp.with(requireContext())
            .load("https://cdn.app-assets.example/design/default-assets/first-participation-content-img.webp")
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.image_fallback)
            .into(binding.imageViewScreenContent)

        binding.imageViewScreenContent.setOnClickListener {
            listener?.onAvailableCampaignButtonClick(startData.campaign)
            // Allows the dismissal even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    fun attachListener(listener: CampaignListingsAdapter.AvailableCampaignListener) {
        this.listener = listener
    }

    @Parcelize
    data class StartData(val campaign: CampaignMinified) : Parcelable

    companion object {
        const val KEY_START_DATA = "x-start-data"

        fun show(fragmentManager: FragmentManager, campaign: CampaignMinified, listener: CampaignListingsAdapter.AvailableCampaignListener) {
            val dialog = FirstParticipationDialogFragment().apply {
                attachListener(listener)
            }
            val args = Bundle().apply {
                putParcelable(KEY_START_DATA, StartData(campaign))
            }
            // The arguments are set before show(), so they are present by the time onViewCreated
            // reads them.
            dialog.apply { arguments = args }.show(fragmentManager, null)
        }
    }
}
