/*
 * Handles only SMS Retriever broadcasts that report success. It reads the message text and passes
 * the first standalone number of 4 to 6 digits to the listener attached last. A wrong action,
 * missing extras, a failed status or an absent message all end handling silently, and so does a
 * missing listener.
 */
package `in`.co.caltazo.caltazo.core.broadcast_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the one-time code found in the message to the
 * attached listener.
 */
class OtpSmsBroadcastReceiver : BroadcastReceiver() {

    interface OtpAutoDetectListener {
        fun onOtpReceived(otpText: String)
    }

    private var otpListener: OtpAutoDetectListener? = null

    fun attachOtpListener(listener: OtpAutoDetectListener) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // The word boundaries stop digit runs inside longer numbers from matching: in "code 123456
        // ref 9876543" the match is 123456, and the 7-digit run never matches.
        Regex("\\b\\d{4,6}\\b").find(message)?.let { otpListener?.onOtpReceived(it.value) }
    }
}
