/*
 * Chooses the click's action from the runtime type of item; only item decides what happens. A
 * ContactModel opens a chat with that contact, adding its picture and gender as extras. A
 * SponsorProfileModel opens its Instagram link. Any other item makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * A click carrying its owner and one item. SponsorProfessionalProfileFragment (item the sponsor's
 * profile): the Instagram icon opens the sponsor's Instagram link.
 */
public class InstagramLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public InstagramLinkClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item instanceof in.co.caltazo.caltazo.chats.models.ContactModel) {
            // SelectContactAdapter (item the row's contact): opens a new conversation with the contact.
            in.co.caltazo.caltazo.chats.models.ContactModel contact = (in.co.caltazo.caltazo.chats.models.ContactModel) item;
            // A null chat intent is skipped and no screen opens; otherwise the other_pic and
            // other_gender extras are added before the activity starts.
            Intent intent = IntentUtils.getChatIntent(v.getContext(), contact.getName(), contact.getUserId(), null, contact.getCategory());
            if (intent != null) v.getContext().startActivity(intent.putExtra("other_pic", contact.getProfilePic()).putExtra("other_gender", contact.getGender()));
            return;
        }
        if (item instanceof SponsorProfileModel) {
            // A null link intent is skipped, so nothing opens.
            Intent intent = IntentUtils.getOpenLinkIntent(((SponsorProfileModel) item).getInstagramAccountLink());
            if (intent != null) v.getContext().startActivity(intent);
        }
    }
}
