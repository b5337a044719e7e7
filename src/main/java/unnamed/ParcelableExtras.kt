/*
 * Reads the participation flow's start and result objects from an Intent by key and expected
 * class.
 */
package unnamed

import android.content.Intent
import `in`.co.caltazo.caltazo.challenges.participation.CampaignParticipationActivity

/**
 * Reads the participation flow's extras through the typed lookup of API 33 and later; null when
 * absent.
 */
object ParcelableExtras {
    /**
     * Returned as Any? despite the class argument, so callers cast the result to StartData or
     * ResultData themselves.
     */
    fun getStartData(intent: Intent): Any? = intent.getParcelableExtra(
        CampaignParticipationActivity.ParticipationResultContract.keyStartData,
        CampaignParticipationActivity.StartData::class.java
    )

    fun getResultData(intent: Intent): Any? = intent.getParcelableExtra(
        CampaignParticipationActivity.ParticipationResultContract.keyResultData,
        CampaignParticipationActivity.ResultData::class.java
    )
}
