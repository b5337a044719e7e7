/*
 * Applies a vote result to the answer object locally. The viewer's earlier vote, if any, is first
 * taken off its count. When the server reports the vote as standing, the new vote is recorded and
 * counted; otherwise the vote is cleared. The row is then redrawn.
 */
package unnamed;

import androidx.core.util.Consumer;

import in.co.caltazo.caltazo.askme.models.AskMeAnswer;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;

/**
 * AskMeAPI.answerUpVote: the server says whether the viewer's vote now stands (the same vote
 * again takes it back); the answer's counts and the viewer's vote follow and its row is redrawn.
 */
public class AnswerVoteCallback implements Consumer<Boolean> {
    public final AskMeQuestionDetailsActivity activity;
    public final int voteType;
    public final AskMeAnswer answer;
    public final int position;

    public AnswerVoteCallback(AskMeQuestionDetailsActivity activity, Integer voteType, AskMeAnswer answer, int position) {
        this.activity = activity;
        // Any vote type but 1 is stored as -1, so count() treats 1 as like and everything else as
        // dislike.
        this.voteType = voteType == 1 ? 1 : -1;
        this.answer = answer;
        this.position = position;
    }

    @Override
    public void accept(Boolean voted) {
        // A null result changes nothing, not even the previous vote.
        if (voted == null) return;
        Byte previous = answer.getVoteType();
        // Example: a standing like repeated with a false reply lowers likeCount by one and clears
        // the vote, while a like followed by a dislike with a true reply moves one from likeCount
        // to dislikeCount.
        if (previous != null) count(previous, -1);
        if (voted) {
            answer.setVoteType((byte) voteType);
            count(voteType, 1);
        } else {
            answer.setVoteType(null);
        }
        activity.answersAdapter.notifyItemChanged(position);
    }

    private void count(int type, long delta) {
        if (type == 1) {
            // A null count is taken as 0 before the delta is added.
            answer.setLikeCount((answer.getLikeCount() == null ? 0 : answer.getLikeCount()) + delta);
        } else {
            answer.setDislikeCount((answer.getDislikeCount() == null ? 0 : answer.getDislikeCount()) + delta);
        }
    }
}
