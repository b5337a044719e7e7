/*
 * A socket message is filtered for ChatActivity. If it belongs to this chat, the typing indicator
 * is hidden, and the message's text, media type and the local time and day it arrived go to
 * activity.addOtherMessage.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import in.co.caltazo.caltazo.chats.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * ChatActivity, on the UI thread after a "new message" socket event: a message of this
 * conversation from the other user is added to the list, stamped with the time it arrived.
 */
public class NewMessageUiRunnable implements Runnable {
    public final int kind;
    public final ChatActivity activity;
    public final JSONObject message;

    public NewMessageUiRunnable(int kind, ChatActivity activity, JSONObject message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // optString doesn't throw on a missing key.
        String conversationId = message.optString("conversationId");
        String senderId = message.optString("sender_id");
        // A conversation this screen started has no id yet: the other user's reply names the server's.
        boolean started = TextUtils.isEmpty(activity.conversationId) && senderId.equals(activity.otherId);
        // The message is skipped if it belongs to another conversation, unless it is the first
        // reply to one started here. It is also skipped if the active user sent it, since this
        // path adds only the other user's messages.
        if ((!conversationId.equals(activity.conversationId) && !started) || senderId.equals(activity.activeUser.getId())) return;
        activity.typingView.setVisibility(View.GONE);
        // Both formats use one Date, so the time and the day can't fall on opposite sides of
        // midnight.
        Date now = new Date();
        // A missing media_type is passed on as null.
        activity.addOtherMessage(message.optString("message"), message.optString("media_type", null),
                new SimpleDateFormat("h:mm a", Locale.getDefault()).format(now), activity.chatAdapter, activity.messages,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now));
    }
}
