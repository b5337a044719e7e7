/*
 * Lets the host act on answer rows while the adapter stays unaware of what happens.
 * AskMeAnswersAdapter calls onItemClick, onLongClick, openAuthorProfile and onAnswerVote, and
 * always passes a vote of 1 or -1.
 */
package `in`.co.caltazo.caltazo.askme.adapter

import android.view.View
import `in`.co.caltazo.caltazo.askme.models.AskMeAnswer

/**
 * What can be done with one answer row: open it, hold it for its menu, edit or delete it, vote on
 * it (1 up, -1 down) or open its author's profile.
 */
interface OnAnswerInteractionListener {
    fun onItemClick(position: Int, answer: AskMeAnswer, view: View)

    fun onLongClick(position: Int, answer: AskMeAnswer, view: View)

    fun onAnswerEdit(position: Int, askMeAnswer: AskMeAnswer)

    fun onAnswerDelete(position: Int, askMeAnswer: AskMeAnswer)

    fun onAnswerVote(position: Int, askMeAnswer: AskMeAnswer, voteType: Int?)

    fun openAuthorProfile(position: Int, answer: AskMeAnswer)
}
