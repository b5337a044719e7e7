/*
 * Holds the views of one account row and fills them from a SessionV2. The constructor looks up the
 * child views once. bindData then loads the profile picture through Glide with a placeholder
 * chosen by category, sets the email, name and category text, shows a green check only for the
 * active session, and attaches an ItemClickHandler. MultipleAccountsListAdapter calls bindData on
 * every bind and clears the Glide request when the row is recycled.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import unnamed.ItemClickHandler;

public class UserAccountListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passed unchanged to ItemClickHandler.
     */
    public static final int DEFAULT_CODE = 0;

    public ConstraintLayout parentLayout;
    public CircleImageView imageViewProfilePic;
    public TextView nameView, categoryView, emailView;
    public CircleImageView activeStatusView;

    public UserAccountListViewHolder(@NonNull View itemView) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parentLayout);
        imageViewProfilePic = itemView.findViewById(R.id.account_imageView_profilePic);
        nameView = itemView.findViewById(R.id.textView_personName);
        categoryView = itemView.findViewById(R.id.textView_personCategory);
        emailView = itemView.findViewById(R.id.textView_personEmail);
        activeStatusView = itemView.findViewById(R.id.imageView_activeAccountStatus);
    }

    public void bindData(Context context, int position, SessionV2 session, ListItemInteractionListener<SessionV2> interactionListener) {
        // The placeholder shows while the picture loads; ProfilePicUtils picks it from the
        // category's numeric code.
        Glide.with(context)
                .load(session.getUser().getProfilePic())
                .placeholder(
                        ProfilePicUtils.getDefaultProfilePicForCategory(
                            session.getUserCategory().getCategoryNumericCode()
                        )
                )
                .into(imageViewProfilePic);
        emailView.setText(session.getUser().getEmail());
        nameView.setText(session.getUser().getName());
        // setText with an int treats the value as a string resource id, so getCategoryNameResource
        // must return one.
        categoryView.setText(session.getUserCategory().getCategoryNameResource());

        // Both branches set visibility because holders are reused; without the GONE branch, a
        // check left from an active session would appear on an inactive row.
        if (session.isActive()) {
            activeStatusView.setVisibility(View.VISIBLE);
            activeStatusView.setImageResource(R.drawable.ic_check_green);
            // add active account image view
        } else {
            activeStatusView.setVisibility(View.GONE);
            // hide active account image view
        }

        // A new handler is attached on each bind so that a click reports the current position and
        // session, not those of an earlier row this holder showed.
        parentLayout.setOnClickListener(
                new ItemClickHandler(interactionListener, position, session, DEFAULT_CODE)
        );
    }
}
