/*
 * Opens the chat partner's profile from the toolbar picture. openProfile is static and takes the
 * activity, so it needs nothing from a listener instance.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.chats.ChatActivity;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * ChatActivity's toolbar picture: opens the other user's profile.
 */
public class ProfilePicClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int kind;

    public ProfilePicClickListener(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        openProfile(activity);
    }

    public static void openProfile(ChatActivity activity) {
        // No profile opens until the partner id is known and non-empty, since the intent is built
        // from it together with otherCategory.
        if (activity.otherId == null || activity.otherId.isEmpty()) return;
        activity.startActivity(IntentUtils.getProfileIntent(activity, activity.otherId, activity.otherCategory));
    }
}
