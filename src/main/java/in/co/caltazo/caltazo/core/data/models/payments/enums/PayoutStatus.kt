/*
 * Maps each payout status, read by Gson from its lowercase JSON string through SerializedName, to
 * an icon, a colour and a label resource for display. Several statuses collapse to one look:
 * queued, pending and processing all show the pending icon, the yellow colour and the pending
 * label.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R

enum class PayoutStatus(
    @DrawableRes val iconResource: Int,
    @ColorRes val colorResource: Int,
    @StringRes val stringResource: Int
) {
    @SerializedName("queued")
    queued(R.drawable.icon_pending, R.color.yellow_ffbe00, R.string.pending),

    @SerializedName("pending")
    pending(R.drawable.icon_pending, R.color.yellow_ffbe00, R.string.pending),

    /**
     * rejected, cancelled and failed share the failed icon and red colour but keep their own
     * labels.
     */
    @SerializedName("rejected")
    rejected(R.drawable.icon_failed, R.color.red_c74f3f, R.string.rejected),

    @SerializedName("processing")
    processing(R.drawable.icon_pending, R.color.yellow_ffbe00, R.string.pending),

    @SerializedName("processed")
    processed(R.drawable.icon_success, R.color.green_3bb45a, R.string.success),

    @SerializedName("cancelled")
    cancelled(R.drawable.icon_failed, R.color.red_c74f3f, R.string.cancelled),

    /**
     * reversed has its own icon yet takes processed's green colour, with the reversed label.
     */
    @SerializedName("reversed")
    reversed(R.drawable.icon_payment_reversed, R.color.green_3bb45a, R.string.reversed),

    @SerializedName("failed")
    failed(R.drawable.icon_failed, R.color.red_c74f3f, R.string.failed)

}
