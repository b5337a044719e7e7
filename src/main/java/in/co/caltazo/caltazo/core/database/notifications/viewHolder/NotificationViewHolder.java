/*
 * Holds references to the views of one notification row so an adapter can fill them without
 * searching the layout on every bind. The constructor looks up each view once in the item view and
 * keeps the context it is given. The fields are public and final, so each getter returns the same
 * reference as its field.
 */
package in.co.caltazo.caltazo.core.database.notifications.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final CircleImageView profilePic;
    public final TextView description, title, date;
    public final LinearLayout parentLayout;
    public final Context context;

    public NotificationViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Each lookup yields null if the inflated layout lacks that id.
        profilePic = itemView.findViewById(R.id.profilePic);
        description = itemView.findViewById(R.id.description);
        title = itemView.findViewById(R.id.title);
        date = itemView.findViewById(R.id.date);
        parentLayout = itemView.findViewById(R.id.item);
    }

    public Context getmContext() {
        return context;
    }

    public TextView getmDate() {
        return date;
    }

    public TextView getmDescription() {
        return description;
    }

    public LinearLayout getmParentLayout() {
        return parentLayout;
    }

    public CircleImageView getmProfilePic() {
        return profilePic;
    }

    public TextView getmTitle() {
        return title;
    }
}
