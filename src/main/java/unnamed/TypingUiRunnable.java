/*
 * Posted to the UI thread to make the chat screen's typing indicator visible; it only ever shows
 * the view and never hides it.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.chats.ChatActivity;

/**
 * ChatActivity, on the UI thread after a typing event: the typing label shows.
 */
public class TypingUiRunnable implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public TypingUiRunnable(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.typingView.setVisibility(View.VISIBLE);
    }
}
