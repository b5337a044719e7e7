/*
 * Runs once the chat socket connects: it logs the connection under the ChatActivity tag and hides
 * the typing indicator.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import in.co.caltazo.caltazo.chats.ChatActivity;

/**
 * ChatActivity, on the UI thread once the chat socket connects: no one is typing yet.
 */
public class ConnectUiRunnable implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public ConnectUiRunnable(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("ChatActivity", "socket connected");
        activity.typingView.setVisibility(View.GONE);
    }
}
