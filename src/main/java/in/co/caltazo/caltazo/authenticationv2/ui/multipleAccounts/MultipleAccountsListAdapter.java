/*
 * Adapts a list of SessionV2 entries to RecyclerView rows inflated from layout_account_item, and
 * leaves each row's content and click handling to UserAccountListViewHolder.bindData. The list is
 * stored by reference, so the caller that fills it must notify the adapter after each change;
 * getItemCount reports its current size.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

import java.util.List;

public class MultipleAccountsListAdapter extends RecyclerView.Adapter<UserAccountListViewHolder> {

    public final Context context;
    public final List<SessionV2> sessions;
    public final ListItemInteractionListener<SessionV2> interactionListener;

    public MultipleAccountsListAdapter(Context context, List<SessionV2> sessions, ListItemInteractionListener<SessionV2> interactionListener) {
        this.context = context;
        this.sessions = sessions;
        this.interactionListener = interactionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull UserAccountListViewHolder holder, int position) {
        // The position and the shared listener go to the holder so that a row's click can report
        // both back.
        holder.bindData(context, position, sessions.get(position), interactionListener);
    }

    @NonNull
    @Override
    public UserAccountListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserAccountListViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.layout_account_item, parent, false)
        );
    }

    @Override
    public void onViewRecycled(@NonNull UserAccountListViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending Glide load for the recycled row, so an image still loading for the
        // earlier session cannot land in a row that now shows another one.
        Glide.with(context).clear(holder.imageViewProfilePic);
    }

    @Override
    public int getItemCount() {
        return this.sessions.size();
    }
}
