/*
 * Turns a TextView into a rounded campaign status badge and, for states with a deadline, rewrites
 * its countdown text once per second. updateCurrentState first cancels any timer and forgets the
 * remembered state, then picks text color, background color and label by CampaignState subtype.
 * For ComingSoon, Live and Participated with the timer visible, it calls startTimer, which stores
 * the state in timedState and starts a CountDownTimer aimed at that state's
 * correspondingTimestamp. A restart after reattachment measures the remaining time from the
 * current clock.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.UIUtils

/**
 * Each instance runs at most one countdown at a time, because every path that creates a timer
 * first cancels and clears the previous one.
 */
class CampaignStateViewHolder(val view: TextView) {

    val context: Context = view.context
    /**
     * Converted from 2 dp once at construction and reused for each background that
     * updateCurrentState builds.
     */
    val cornerRadius = UIUtils.dpToPx(context, 2f)
    /**
     * Null when no timer has been made since the last reset; a cancelled timer stays here until
     * startTimer or updateCurrentState clears it.
     */
    private var updateTimer: CountDownTimer? = null
    /** The state the countdown was started for, or null when the shown state has none. */
    private var timedState: CampaignState? = null

    init {
        // The countdown stops while the view is detached and starts again for the same state when
        // it is attached, so a detached badge is neither kept nor rewritten.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                timedState?.let {
                    // The detach handler cancels updateTimer but does not clear it, so this call
                    // takes startTimer's cancel-and-restart branch. Example: with the target
                    // 60,000 ms away at detach and reattachment 20 s later, the new timer runs for
                    // 40,000 ms; if the target has already passed, the value is zero or negative
                    // and CountDownTimer goes straight to onFinish.
                    startTimer(it.correspondingTimestamp - System.currentTimeMillis(), it.correspondingTimestamp, it)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                updateTimer?.cancel()
            }
        })
    }

    /**
     * timeRemaining only sets how long the timer runs; targetTimeStamp lets each tick recompute
     * the gap from the clock. The recursion below goes at most one level deep.
     */
    private fun startTimer(timeRemaining: Long, targetTimeStamp: Long, campaignState: CampaignState) {

        if (updateTimer == null) {
            // Recorded here so the attach listener can restart the countdown for the same state.
            timedState = campaignState
            updateTimer = object : CountDownTimer(timeRemaining, 1000) {
                override fun onFinish() {
                    // Replaces the countdown with a fixed finished label; the colors and
                    // background set by updateCurrentState stay as they are.
                    view.setText(R.string.string_explore_active_campaign_component_txt_timer_on_finished)
                }

                override fun onTick(millisUntilFinished: Long) {


                    // millisUntilFinished is ignored and the gap is rebuilt from targetTimeStamp
                    // and the current time, so late ticks don't pile up into drift. A state other
                    // than these three leaves the text unchanged.
                    if (campaignState is CampaignState.ComingSoon) {
                        // ComingSoon uses the same format string as Live, matching the first text
                        // set in updateCurrentState, so the wording stays the same from the first
                        // tick on.
                        view.text = context.getString(R.string.string_campaign_state_label_live_format).format(
                            DateTimeUtils.getFormattedDateDifferenceForActiveCampaign(
                                context,
                                targetTimeStamp - System.currentTimeMillis(),
                                targetTimeStamp
                            )
                        )
                    } else if (campaignState is CampaignState.Live) {
                        view.text = context.getString(R.string.string_campaign_state_label_live_format).format(
                            DateTimeUtils.getFormattedDateDifferenceForActiveCampaign(
                                context,
                                targetTimeStamp - System.currentTimeMillis(),
                                targetTimeStamp
                            )
                        )
                    } else if (campaignState is CampaignState.Participated) {
                        view.text = context.getString(R.string.string_campaign_state_participated_format).format(
                            DateTimeUtils.getFormattedDateDifferenceForActiveCampaign(
                                context,
                                targetTimeStamp - System.currentTimeMillis(),
                                targetTimeStamp
                            )
                        )
                    }
                }
            }.start()
        } else {
            // Cancel the running timer and start over with a fresh one
            updateTimer?.cancel()
            // Clearing before the recursive call makes that call take the creating branch, which
            // ends the recursion.
            updateTimer = null
            startTimer(timeRemaining, targetTimeStamp, campaignState)
        }
    }

    /**
     * useCompactStateNames changes the label for ComingSoon, ResultAnnounced, ResultPending and
     * the fallback, and for ComingSoon it also skips the timer. Live and Participated ignore it.
     * isTimerVisible matters only for ComingSoon, Live and Participated.
     */
    fun updateCurrentState(campaignState: CampaignState, isTimerVisible: Boolean=true, useCompactStateNames: Boolean=false) {
        // The reset comes first, so rebinding the same view to another state never leaves an old
        // countdown writing into it. If the new state starts no timer, timedState stays null and
        // reattaching starts nothing.
        updateTimer?.cancel()
        updateTimer = null
        timedState = null
        view.invalidate()
        // Each branch below assigns all three values exactly once.
        val textColor: Int
        val backgroundColor: Int
        val text: String




        if (campaignState is CampaignState.ComingSoon) {
            textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            backgroundColor = ResourcesCompat.getColor(context.resources, R.color.yellow_f7941d, null)
            if (useCompactStateNames) {
                text = context.getString(R.string.label_compact_campaign_comming_soon)
            } else {
                if (isTimerVisible) {
                    // Example: with correspondingTimestamp 90,000 ms ahead, the timer runs for
                    // 90,000 ms and rewrites the label about once a second. The text computed just
                    // below gives the badge its value straight away.
                    startTimer(
                        campaignState.correspondingTimestamp - System.currentTimeMillis(),
                        campaignState.correspondingTimestamp,
                        campaignState
                    )
                    text = context.getString(R.string.string_campaign_state_label_live_format)
                        .format(
                            DateTimeUtils.getFormattedDateDifferenceForActiveCampaign(
                                context,
                                campaignState.correspondingTimestamp - System.currentTimeMillis(),
                                campaignState.correspondingTimestamp
                            )
                        )
                } else {
                    text =
                        context.getString(R.string.string_campaign_state_label_coming_soon)
                }
            }

        } else if (campaignState is CampaignState.Live) {
            textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            backgroundColor = ResourcesCompat.getColor(context.resources, R.color.red_df1936, null)
            if (isTimerVisible) {
                text = context.getString(R.string.string_campaign_state_label_live_format).format(
                    DateTimeUtils.getFormattedDateDifferenceForActiveCampaign(
                        context,
                        campaignState.correspondingTimestamp - System.currentTimeMillis(),
                        campaignState.correspondingTimestamp
                    )
                )
            } else {
                text =
                    context.getString(R.string.label_live)
            }
            if (isTimerVisible) {
                startTimer(
                    campaignState.correspondingTimestamp - System.currentTimeMillis(),
                    campaignState.correspondingTimestamp,
                    campaignState
                )
            }


        } else if (campaignState is CampaignState.Participated) {
            // Participated shares Live's colors and differs only in its format string and short
            // label.
            textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            backgroundColor = ResourcesCompat.getColor(context.resources, R.color.red_df1936, null)
            if (isTimerVisible) {
                text = context.getString(R.string.string_campaign_state_participated_format)
                    .format(
                        DateTimeUtils.getFormattedDateDifferenceForActiveCampaign(
                            context,
                            campaignState.correspondingTimestamp - System.currentTimeMillis(),
                            campaignState.correspondingTimestamp
                        )
                    )
            } else {
                text =
                    context.getString(R.string.label_joined)
            }
            if (isTimerVisible) {
                startTimer(
                    campaignState.correspondingTimestamp - System.currentTimeMillis(),
                    campaignState.correspondingTimestamp,
                    campaignState
                )
            }


        } else if (campaignState is CampaignState.ResultAnnounced) {
            // Result and ended states have no deadline, so no timer starts and timedState stays
            // null.
            textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            backgroundColor = ResourcesCompat.getColor(context.resources, R.color.green_3bb54a, null)
            text = if (useCompactStateNames) {
                context.getString(R.string.label_compact_campaign_results_announced)
            } else {
                context.getString(R.string.string_campaign_state_label_result_announced)
            }


        } else if (campaignState is CampaignState.ResultPending) {
            textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            backgroundColor = ResourcesCompat.getColor(context.resources, R.color.yellow_f7941d, null)
            text = if (useCompactStateNames) {
                context.getString(R.string.label_compact_campaign_results_pending)
            } else {
                context.getString(R.string.string_campaign_state_label_result_pending)
            }
        } else {
            // Any subtype not matched above falls here and shows the participation-ended label.
            textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            backgroundColor = ResourcesCompat.getColor(context.resources, R.color.yellow_f7941d, null)
            text = if (useCompactStateNames) {
                context.getString(R.string.label_compact_campaign_participation_ended)
            } else {
                context.getString(R.string.string_campaign_state_label_participation_ended)
            }


        }

        // Text, color and a newly built rounded background are applied together after the branch,
        // so every state replaces all three.
        view.text = text
        view.setTextColor(textColor)
        view.background = UIUtils.getRoundedBackground(backgroundColor, cornerRadius)
        view.invalidate()
    }

}
