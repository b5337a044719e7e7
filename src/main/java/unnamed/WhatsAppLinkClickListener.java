/*
 * Decides what a click does from the runtime types of item and owner: a sponsor profile item opens
 * its link, and an adapter owner toggles a follow.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * A click carrying its owner and one item; the owner picks the action.
 * FeedSuggestionsItemsAdapter (item the row's holder): the follow button follows or unfollows the
 * row's user.
 */
public class WhatsAppLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public WhatsAppLinkClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Checked first, so a sponsor profile item wins whatever the owner is.
        if (item instanceof SponsorProfileModel) {
            // SponsorProfessionalProfileFragment (item the sponsor's profile): opens the WhatsApp link.
            android.content.Intent intent = IntentUtils.getOpenLinkIntent(((SponsorProfileModel) item).getWhatsAppAccountLink());
            // When getOpenLinkIntent gives null, the click does nothing.
            if (intent != null) v.getContext().startActivity(intent);
            return;
        }
        if (owner instanceof FeedSuggestionsItemsAdapter) {
            // The position is read at click time, so rows shifted by inserts or removals still
            // toggle the right user. NO_POSITION, returned while the holder is unbound or being
            // removed, is ignored. The item must be a ViewHolder here, or the cast throws.
            int position = ((RecyclerView.ViewHolder) item).getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((FeedSuggestionsItemsAdapter) owner).toggleFollow(position);
            }
        }
    }
}
