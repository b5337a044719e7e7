/*
 * Volley success callback that turns a chat history JSON reply into ChatModel rows and appends
 * them to the activity's messages list. It then refreshes the adapter and scrolls the activity's
 * recycler to the newest row. The activity owns the list and the recycler, and this class only
 * appends to the list.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import in.co.caltazo.caltazo.chats.ChatActivity;
import in.co.caltazo.caltazo.chats.adapters.ChatAdapter;
import in.co.caltazo.caltazo.chats.models.ChatModel;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ChatActivity's history of one conversation: every message goes into the list (the user's own
 * by sender id), with its display time and date, then the dialog closes and the list scrolls to
 * the last one.
 */
public class ConversationResponseListener implements Response.Listener<JSONObject> {
    public final ChatActivity activity;
    public final ChatAdapter adapter;
    public final ProgressDialog progressDialog;

    public ConversationResponseListener(ChatActivity activity, ChatAdapter adapter, ProgressDialog progressDialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog closes first, so it goes away on the bad-reply path as well as the success
        // path.
        progressDialog.dismiss();
        JSONArray messages = response.optJSONArray("messages");
        // A reply without success true, or without a messages array, counts as a failure;
        // optBoolean gives false for a missing key.
        if (!response.optBoolean("success") || messages == null) {
            Toast.makeText(activity, "Could not load chats", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so one bad entry does not stop the
            // rest.
            if (m == null) continue;
            String time = m.optString("time");
            // A time of the form yyyy-MM-ddTHH:mm keeps the yyyy-MM-dd part as the date; a time
            // with no 'T', including an empty one, is kept whole.
            String date = time.contains("T") ? time.substring(0, time.lastIndexOf('T')) : time;
            // An empty time gives a null display time instead of being parsed. The message counts
            // as the user's own when its sender_id equals the active user's id, and a missing
            // media_type stays null.
            activity.messages.add(new ChatModel(m.optString("message"), time.isEmpty() ? null : DateTimeUtils.parseISODate(time, "h:mm a"),
                    m.optString("sender_id").equals(activity.activeUser.getId()), m.optString("media_type", null), date));
        }
        adapter.notifyDataSetChanged();
        // With no messages the count is 0, so the position asked for is -1.
        activity.chatRecycler.scrollToPosition(adapter.getItemCount() - 1);
    }
}
