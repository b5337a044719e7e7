/*
 * Routes a click on the coupon details sheet to one of five actions chosen by the fixed action
 * code: showing the cover picture, dismissing the sheet, opening the redeem link, copying the
 * code, or opening the brand profile. Every branch except dismissal first checks that the sheet is
 * still added. It then reads the current coupon from uiState.couponData and does nothing when that
 * value or the field it needs is null.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.chats.ShowImageActivity
import `in`.co.caltazo.caltazo.core.extensions.startActivitySafe
import `in`.co.caltazo.caltazo.ui.userprofile.UserProfileActivity
import `in`.co.caltazo.caltazo.util.ClipboardUtils
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.wallet.coupons.UserBrandCouponDetailsBottomSheet

/**
 * Click handler of the coupon details sheet; [action] picks the button it serves.
 */
class BrandCouponClickListener(
    val bottomSheet: UserBrandCouponDetailsBottomSheet,
    val action: Int
) : View.OnClickListener {

    /**
     * Action 0 shows the cover, 1 dismisses, 2 redeems and 3 copies the code; any other value,
     * such as 4 or -1, falls through to the brand profile branch.
     */
    override fun onClick(view: View?) {
        val i = this.action
        if (i == 0) {
            // Show the coupon's cover picture full screen.
            if (bottomSheet.isAdded && bottomSheet.uiState.couponData.value != null) {
                // Safe calls mean a coupon without a cover picture, or whose url() gives null,
                // makes the click do nothing.
                val coverPictureUrl = bottomSheet.uiState.couponData.value?.coverPicture?.url()
                if (coverPictureUrl != null) {
                    val context = bottomSheet.requireContext()
                    ShowImageActivity.startWithUrl(context, bottomSheet.uiState.couponData.value?.coverPicture?.url()!!)
                }
            }
        } else if (i == 1) {
            // Dismissal needs no coupon data, so it runs without the isAdded check.
            this.bottomSheet.dismiss()
        } else if (i == 2) {
            // Open the coupon's redeem link.
            if (bottomSheet.isAdded && bottomSheet.uiState.couponData.value != null) {
                val onClickUri = bottomSheet.uiState.couponData.value?.redeemAction?.onClickUri
                if (onClickUri != null) {
                    val redeemAction = bottomSheet.uiState.couponData.value!!.redeemAction!!
                    val openLinkIntent = IntentUtils.getOpenLinkIntent(redeemAction.onClickUri)
                    // A null intent from getOpenLinkIntent ends the click silently.
                    if (openLinkIntent != null) {
                        bottomSheet.startActivitySafe(openLinkIntent)
                    }
                }
            }
        } else if (i != 3) {
            // Open the profile of the brand behind the coupon.
            if (bottomSheet.isAdded && bottomSheet.uiState.couponData.value?.brandId != null) {
                // isAdded is checked first because requireContext throws when the sheet is not
                // attached to a context.
                val requireContext = bottomSheet.requireContext()
                val brandId = bottomSheet.uiState.couponData.value!!.brandId!!
                bottomSheet.startActivitySafe(UserProfileActivity.getUserIdStartIntent(requireContext, brandId))
            }
        } else {
            // Copy the coupon code to the clipboard.
            if (bottomSheet.isAdded && bottomSheet.uiState.couponData.value != null && bottomSheet.uiState.couponData.value?.code != null) {
                val requireContext2 = bottomSheet.requireContext()
                val code = bottomSheet.uiState.couponData.value!!.code!!
                ClipboardUtils.copyText(requireContext2, "coupon code", code)
            }
        }
    }
}
