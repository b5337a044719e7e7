/*
 * Dispatches on the runtime type of item alone, checking for a chat message before a sponsor
 * profile; an item of any other type makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * A click carrying its owner and one item. SponsorProfessionalProfileFragment (item the sponsor's
 * profile): the Facebook icon opens the sponsor's Facebook link.
 */
public class FacebookLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public FacebookLinkClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The chat item's message text is what gets passed as the image URL.
        if (item instanceof in.co.caltazo.caltazo.chats.models.ChatModel) {
            // ChatAdapter (item the row's message): a sent image opens full screen.
            in.co.caltazo.caltazo.chats.ShowImageActivity.Companion.startWithUrl(v.getContext(), ((in.co.caltazo.caltazo.chats.models.ChatModel) item).getMessage());
            return;
        }
        if (item instanceof SponsorProfileModel) {
            Intent intent = IntentUtils.getOpenLinkIntent(((SponsorProfileModel) item).getFacebookAccountLink());
            // The link helper may return null, and then nothing opens instead of startActivity
            // being called with null.
            if (intent != null) v.getContext().startActivity(intent);
        }
    }
}
