/*
 * target is cast inside each branch to the type that branch expects, so pairing a target with the
 * wrong type throws ClassCastException at click time. Types not listed do nothing.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.core.media.MimeTypes
import `in`.co.caltazo.caltazo.wallet.WalletActivity
import `in`.co.caltazo.caltazo.wallet.bank.AddOrEditBankAccountDialogFragment
import `in`.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment
import `in`.co.caltazo.caltazo.feed.viewholders.RecyclerVideoFeedViewHolderNew
import `in`.co.caltazo.caltazo.ui.bottomsheet.createcontent.CreateContentBottomSheet
import `in`.co.caltazo.caltazo.ui.fragments.HomeFragment
import `in`.co.caltazo.sliderview.SliderViewVideoItemViewHolder
import `in`.co.caltazo.sliderview.Utils

/**
 * Click listener shared by several screens; [type] names the caller and so the reaction:
 * 8 and 17 toggle the sound of a slider or feed video, 14 and 25 close the dialog they belong to,
 * 24 (HomeFragment's create button) opens the sheet to pick what to create, 27 (the wallet's
 * complete-KYC dialog) opens the KYC form, 29 picks the bank account's proof document.
 */
class SwitchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            8 -> {
                val holder = target as SliderViewVideoItemViewHolder
                // The shared Utils flag, not the holder, decides whether this tap mutes or
                // unmutes.
                if (Utils.isSliderVideoMediaMute) holder.unmuteVolume(true) else holder.muteVolume(true)
            }
            17 -> {
                val holder = target as RecyclerVideoFeedViewHolderNew
                // The app-wide AppConfiguration flag decides the direction for feed videos.
                if (AppConfiguration.isMediaMute) holder.unmuteMedia(true) else holder.muteMedia(true)
            }
            14, 25 -> (target as DialogFragment).dismiss()
            24 -> CreateContentBottomSheet.display((target as HomeFragment).childFragmentManager)
            27 -> (target as WalletActivity).let {
                // The KYC form is opened for the active user's id.
                CreateOrEditKYCDialogFragment.newInstance(it.activeUser.id).show(it.supportFragmentManager, null)
            }
            // Only images and PDFs are offered; 5242880 bytes is 5 × 1024 × 1024.
            29 -> (target as AddOrEditBankAccountDialogFragment).filePickerLauncher.launch(
                // 5 MB size limit for the picked proof
                FilePickerActivity.PickDocumentRequest(5242880L, arrayOf(MimeTypes.ANY_IMAGE.value, MimeTypes.PDF.value))
            )
        }
    }
}
