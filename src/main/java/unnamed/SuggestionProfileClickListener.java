/*
 * Stores item and owner as Object and picks the action in onClick from the owner's runtime type.
 * The two checks are independent ifs, and an owner of any other type does nothing.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;
import in.co.caltazo.caltazo.suggestions.recycler.viewholder.FeedSuggestionViewHolder;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * A click carrying one item and its owner. GeneralEventAdapter (item an event): the contact view
 * dials the organiser's number. FeedSuggestionViewHolder (item the suggested user): opens the user's
 * profile.
 */
public class SuggestionProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object owner;

    public SuggestionProfileClickListener(int kind, Object item, Object owner) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof FeedSuggestionViewHolder) {
            // item must be an OtherUser here, and its id selects the profile to open.
            v.getContext().startActivity(IntentUtils.getProfileIntent(v.getContext(), ((OtherUser) item).getId()));
        }
        if (owner instanceof GeneralEventAdapter) {
            // The cast requires the adapter to have bound this listener to an EventItemModel.
            EventItemModel event = (EventItemModel) item;
            // Without a contact number the tap does nothing. The call is started with the
            // adapter's context rather than the view's.
            if (event.getContactNumber() != null) {
                IntentUtils.startCallAPhoneIntent(((GeneralEventAdapter) owner).context, event.getContactNumber());
            }
        }
    }
}
