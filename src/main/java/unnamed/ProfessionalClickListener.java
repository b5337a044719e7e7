/*
 * The constructor picks one of two roles that share no state. With the activity, the list's item,
 * follow and profile callbacks open a profile. With a list listener, a position and a
 * professional, a row tap is forwarded. Each constructor leaves the other role's fields null, and
 * the position -1.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.ProfessionalRecyclerAdapter;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * Professionals of a season. As SeasonDetailsActivity's list listener, a tap on a professional
 * opens their profile; as ProfessionalsViewHolder's click listener, a tap on a row hands the
 * professional and its position to the list's listener.
 */
public class ProfessionalClickListener implements View.OnClickListener, ProfessionalRecyclerAdapter.ProfessionalItemClickListener {
    public final SeasonDetailsActivity activity;
    public final ItemClickListener<OtherUser> listener;
    public final int position;
    public final OtherUser professional;

    /**
     * Activity role. Here onClick does nothing, because listener is null.
     */
    public ProfessionalClickListener(SeasonDetailsActivity activity) {
        this.activity = activity;
        this.listener = null;
        this.position = -1;
        this.professional = null;
    }

    /**
     * Row role. Here the profile callbacks do nothing, because activity is null.
     */
    public ProfessionalClickListener(ItemClickListener<OtherUser> listener, int position, int kind, OtherUser professional) {
        this.activity = null;
        this.listener = listener;
        this.position = position;
        this.professional = professional;
    }

    @Override
    public void onClick(View v) {
        // Forwards the position captured when the row was bound, not one read at tap time.
        if (listener != null) listener.onItemClick(position, professional);
    }

    @Override
    public void onItemClick(Integer position, OtherUser item) {
        // A null boxed position becomes -1 before it is unboxed into the int parameter, which
        // would otherwise throw.
        onProfileClick(position == null ? -1 : position, item);
    }

    @Override
    public void onFollowClick(int position, OtherUser item) {
        // A follow tap takes the same path as a profile tap, so both open the profile.
        onProfileClick(position, item);
    }

    @Override
    public void onProfileClick(int position, OtherUser item) {
        // A professional without an id opens nothing, since the profile intent is built from that
        // id.
        if (activity != null && item.getId() != null) activity.startActivity(IntentUtils.getProfileIntent(activity, item.getId()));
    }
}
