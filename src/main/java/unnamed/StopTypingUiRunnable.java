/*
 * Meant to be posted to the UI thread, where views may be changed; running it hides ChatActivity's
 * typing indicator whatever kind was given.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.chats.ChatActivity;

/**
 * ChatActivity, on the UI thread after a stop typing event: the typing label hides.
 */
public class StopTypingUiRunnable implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public StopTypingUiRunnable(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.typingView.setVisibility(View.GONE);
    }
}
