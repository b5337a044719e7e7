/*
 * The download is handed to the hosting ChatActivity, and the adapter holds only that activity's
 * context.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.chats.ChatActivity;
import in.co.caltazo.caltazo.chats.adapters.ChatAdapter;
import in.co.caltazo.caltazo.chats.models.ChatModel;

/**
 * ChatAdapter: a received document's name downloads the file (its message is the file's URL).
 */
public class OtherDocumentClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatAdapter adapter;
    public final ChatModel chat;

    public OtherDocumentClickListener(int kind, ChatAdapter adapter, ChatModel chat) {
        this.kind = kind;
        this.adapter = adapter;
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        // If the adapter's context is not a ChatActivity itself, for example a context wrapping
        // one, the tap does nothing.
        if (adapter.context instanceof ChatActivity) ((ChatActivity) adapter.context).downloadFile(chat.getMessage());
    }
}
