/*
 * Chooses the action from the runtime types of item and holder, which are both stored as Object.
 * item is checked first, so a sponsor's highlighted product is handled whatever the holder is; any
 * other combination does nothing.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.suggestions.recycler.viewholder.SeeAllFeedSuggestionViewHolder;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * A click on one item of a holder; the holder picks the action.
 * SeeAllFeedSuggestionViewHolder (item the suggested user): opens the user's profile.
 */
public class SuggestionItemClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one class can serve several holders; onClick picks the action with
     * instanceof checks.
     */
    public final Object holder;
    public final Object item;
    public final int kind;

    public SuggestionItemClickListener(Object holder, Object item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (item instanceof SponsorProfileModel.HighlightedProduct) {
            // A sponsor's highlighted video: its thumbnail opens the video.
            android.content.Intent intent = IntentUtils.getOpenLinkIntent(((SponsorProfileModel.HighlightedProduct) item).getContentUrl());
            // A null intent is skipped rather than started.
            if (intent != null) v.getContext().startActivity(intent);
            return;
        }
        if (holder instanceof SeeAllFeedSuggestionViewHolder) {
            // The cast requires item to be an OtherUser; any other item paired with this holder
            // throws ClassCastException.
            v.getContext().startActivity(IntentUtils.getProfileIntent(v.getContext(), ((OtherUser) item).getId()));
        }
    }
}
