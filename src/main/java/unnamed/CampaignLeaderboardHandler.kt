/*
 * Fills the campaign leaderboard when a leaderboard load reports a result. Each call, whatever the
 * result, hides the shimmer and shows the recycler. An error is only logged. A success appends a
 * three-column header, the ranked entries, possibly the active user's own participation, and a
 * winner cutoff marker to the fragment's campaignLeaderboardList, then redraws leaderboardAdapter.
 * The fragment owns the list, adapter and view model, and this handler only changes them.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser

class CampaignLeaderboardHandler(val fragment: CampaignDetailsFragment) :
        Function1<TaskResult<*>?, Unit> {
    override fun invoke(result: TaskResult<*>?) {
        with(fragment.viewBinding.layoutCampaignLeaderboard) {
            // This runs before the when, so a null, Loading or unmatched result also ends the
            // shimmer.
            shimmerCampaignParticipation.visibility = View.GONE
            recyclerViewCampaignLeaderboard.visibility = View.VISIBLE
            when (result) {
                is TaskResult.Error<*> -> {
                    LogUtils.logJoined(
                            "loadLeaderboard: [ERROR] errorCode=",
                            result.errorCode,
                            " & errorMessage=",
                            result.message,
                            fragment.screenClass
                    )
                }
                is TaskResult.Loading<*> -> {}
                is TaskResult.Success<*> -> {
                    // A success with null data throws here. The cast below is unchecked, so a list
                    // of another element type fails with ClassCastException when userRank is set.
                    result.data!!.let {
                        val leaderboard = it as List<CampaignParticipationWithUser>
                        // Add all items in the leaderboard
                        fragment.campaignLeaderboardList.apply {
                            add(
                                    ListHeaderItem.MultipleHeaderItem(
                                            arrayOf(
                                                    fragment.getString(
                                                            R.string.string_campaign_leaderboard_hearder_column_1
                                                    ),
                                                    fragment.getString(
                                                            R.string.string_campaign_leaderboard_hearder_column_2
                                                    ),
                                                    fragment.getString(
                                                            R.string.string_campaign_leaderboard_hearder_column_3
                                                    )
                                            )
                                    )
                            )
                            // Fix the rank system
                            leaderboard.indices.forEach { leaderboard[it].userRank = it }
                            // These same objects now hold their zero-based index as userRank. They
                            // go after the header, so entry i sits at list position i + 1 when the
                            // list was empty before the header.
                            addAll(leaderboard)

                            // Append active user's campaign participation in the last position if
                            // he/she exists but is NOT in the current shown list
                            if (fragment.challengeViewModel.hasActiveUserParticipation &&
                                            leaderboard.none {
                                                // Entries are matched by _id. The flag is checked
                                                // first, so nonNullActiveUserParticipation is read
                                                // only when a participation exists.
                                                it._id ==
                                                        fragment.challengeViewModel
                                                                .nonNullActiveUserParticipation
                                                                ._id
                                            }
                            )
                                    // This goes after every leaderboard entry, so it never counts
                                    // toward the cutoff position computed below.
                                    add(
                                            fragment.challengeViewModel
                                                    .nonNullActiveUserParticipation
                                    )

                            // Display winner cutoff position
                            if (leaderboard.isNotEmpty())
                                    // The marker goes in at min(winnerCutoffRank, size) + 1. With
                                    // cutoff 3 and 10 entries it lands at position 4, after the
                                    // header and the top three. With cutoff 20 it lands at 11,
                                    // after all ten entries and ahead of any appended active user
                                    // entry.
                                    add(
                                            fragment.challengeViewModel.nonNullCampaign
                                                    .winnerCutoffRank
                                                    .coerceAtMost(leaderboard.size) + 1,
                                            fragment.winnerCutoffRank!!
                                    )
                        }
                        // A full refresh is used because the list changed through several inserts.
                        fragment.leaderboardAdapter.notifyDataSetChanged()
                    }
                }
                else -> {}
            }
        }
    }
}
