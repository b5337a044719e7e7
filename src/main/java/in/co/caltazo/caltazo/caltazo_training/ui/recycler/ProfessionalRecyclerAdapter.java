/*
 * Shows a list of users in one fixed layout. ProfessionalsViewHolder binds each row from the user
 * at that position together with the optional listener. The listener interface adds follow and
 * profile clicks to the basic item click, so a row can report which part of it was tapped.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.ProfessionalsViewHolder;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

import java.util.List;

public class ProfessionalRecyclerAdapter extends RecyclerView.Adapter<ProfessionalsViewHolder> {

    public final Context context;
    public final List<OtherUser> items;
    public final ProfessionalItemClickListener listener;

    public ProfessionalRecyclerAdapter(@NonNull final Context context, @NonNull final List<OtherUser> items, @Nullable final ProfessionalItemClickListener listener) {
        this.context = context;
        // Kept by reference; callers change this list and then notify the adapter.
        this.items = items;
        // May be null; it is passed unchanged to every bound holder.
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProfessionalsViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ProfessionalsViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.layout_caltazo_training_professionals_cast, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfessionalsViewHolder holder, final int position) {
        // The holder receives the position, the user and the listener, and handles clicks itself.
        holder.bindToRecycler(position, items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Separates a tap on the follow control and a tap on the profile from a plain item click; each
     * callback gets the row position and the user.
     */
    public interface ProfessionalItemClickListener extends ItemClickListener<OtherUser> {
        void onFollowClick(final int position, final OtherUser item);
        void onProfileClick(final int position, final OtherUser item);
    }
}
