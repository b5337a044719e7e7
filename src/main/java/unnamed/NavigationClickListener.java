/*
 * The action is chosen from the runtime type of owner. Either of the two activities is finished,
 * and for any other owner the click does nothing.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.CreateJobRequestActivity;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateJobRequestActivity: the toolbar's navigation button closes the form.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The owner is matched by instanceof, so subclasses of ChatActivity are finished here as
        // well.
        if (owner instanceof in.co.caltazo.caltazo.chats.ChatActivity) {
            // ChatActivity: the toolbar's back arrow leaves the chat.
            ((in.co.caltazo.caltazo.chats.ChatActivity) owner).finish();
            return;
        }
        // Finishing closes the form's activity, and the values entered are not saved by this
        // listener.
        if (owner instanceof CreateJobRequestActivity) {
            ((CreateJobRequestActivity) owner).finish();
        }
    }
}
