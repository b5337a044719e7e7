/*
 * Binds an account row to the list's item listener, holding the row's position and session from
 * bind time. A tap passes them on unchanged, and with no listener set the tap does nothing.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * A tap on an account row of the account chooser: hands the row's session to the list's listener.
 */
public class ItemClickHandler implements View.OnClickListener {
    public final ListItemInteractionListener<SessionV2> listener;
    public final int position;
    public final SessionV2 session;
    public final int kind;

    public ItemClickHandler(ListItemInteractionListener<SessionV2> listener, int position, SessionV2 session, int kind) {
        this.listener = listener;
        this.position = position;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(position, session);
        }
    }
}
