/*
 * Forwards a menu choice to the interaction listener, together with the answer and its adapter
 * position captured at construction: id 1 calls onAnswerEdit and id 2 calls onAnswerDelete.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import in.co.caltazo.caltazo.askme.adapter.OnAnswerInteractionListener;
import in.co.caltazo.caltazo.askme.models.AskMeAnswer;

/**
 * The owner's menu on an answer: item 1 edits it, item 2 deletes it.
 */
public class AnswerEditDeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final AskMeAnswer answer;
    public final OnAnswerInteractionListener listener;

    public AnswerEditDeleteMenuListener(int position, AskMeAnswer answer, OnAnswerInteractionListener listener) {
        this.position = position;
        this.answer = answer;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
            listener.onAnswerEdit(position, answer);
        } else if (item.getItemId() == 2) {
            listener.onAnswerDelete(position, answer);
        }
        // Every item, including ids other than 1 and 2, is reported as handled.
        return true;
    }
}
