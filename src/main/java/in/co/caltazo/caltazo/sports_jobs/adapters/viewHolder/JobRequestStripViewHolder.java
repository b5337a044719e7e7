/*
 * Fills one job request row with the requesting user's profile: picture, name, level, age, gender
 * and, for some user categories, the primary sport. The constructor finds the views once.
 * bindToRecycler reads the request's user and writes each field, showing "N/A" where a value is
 * null or empty. The card style comes from the flag the adapter passes in. The click and
 * long-click listeners receive this holder, the row position and the request, and through the
 * holder they can reach the public listener and context fields.
 */
package in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.AWSUtils;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;
import in.co.caltazo.caltazo.util.TextUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import unnamed.RequestCardClickListener;
import unnamed.RequestCardLongClickListener;

public class JobRequestStripViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    /**
     * When true, the card gets 10dp rounded corners; when false, its elevation is removed.
     */
    public final boolean useRoundedCard;
    public final ListItemInteractionListener<JobRequestItemModel> listener;
    // User Details ViewHolder
    public CircleImageView authorProfileImage;
    public CardView cardAuthorDetails;
    public TextView authorName;
    public TextView authorLevel;
    public TextView authorPreferredSport;
    public TextView authorAge;
    public TextView authorGender;
    public View dotSeparator;

    /**
     * Constructor
     */
    public JobRequestStripViewHolder(@NonNull View itemView, @NonNull Context context, boolean useRoundedCard,
                                     ListItemInteractionListener<JobRequestItemModel> listener) {
        super(itemView);
        this.context = context;
        this.useRoundedCard = useRoundedCard;
        this.listener = listener;

        // Initializing views
        authorProfileImage = itemView.findViewById(R.id.imageView_user_profile_pic);
        cardAuthorDetails = itemView.findViewById(R.id.parentCardView_Author);
        authorName = itemView.findViewById(R.id.textView_user_name);
        authorLevel = itemView.findViewById(R.id.textView_level);
        authorPreferredSport = itemView.findViewById(R.id.textView_user_preferred_sport);
        dotSeparator = itemView.findViewById(R.id.dot_separator);
        authorAge = itemView.findViewById(R.id.textView_user_age);
        authorGender = itemView.findViewById(R.id.textView_user_gender);
    }

    /**
     * Bind request object to recycler view
     *
     * @param request the job request
     */
    public void bindToRecycler(final JobRequestItemModel request, final int position) {
        // The user is read without a null check, so every request passed in must carry one.
        User user = request.getUser();
        // Setting fields in the view holder
        if (useRoundedCard) {
            // setRadius takes pixels, so 10dp is multiplied by the screen density; at density 3.0
            // that gives 10 * 3.0 = 30px. The flag never changes for a holder, so the property a
            // branch does not set keeps its layout value across rebinds.
            cardAuthorDetails.setRadius(10 * context.getResources().getDisplayMetrics().density);
        } else {
            cardAuthorDetails.setCardElevation(0);
        }
        // Both listeners are rebuilt on every bind so they capture this row's current position and
        // request, not a previous row's.
        cardAuthorDetails.setOnClickListener(new RequestCardClickListener(this, position, request));
        cardAuthorDetails.setOnLongClickListener(new RequestCardLongClickListener(this, position, request));
        // A missing profile picture passes null on to convertToCDNUrl. The solid-colour rounded
        // placeholder fills the circle until an image loads.
        Glide.with(context).load(AWSUtils.convertToCDNUrl(user.getProfilePic() == null ? null : user.getProfilePic().url()))
                .placeholder(UIUtils.getRoundedBackground(Color.parseColor("#005580"), 0)).into(authorProfileImage);
        authorName.setText(user.getName());
        // Falls back to the user category when no highest athlete level is set.
        if (user.getHighestAthleteLevel() == null || user.getHighestAthleteLevel().isEmpty()) {
            authorLevel.setText(UserCategory.Companion.getDisplayString(user.getCategory()));
        } else {
            authorLevel.setText(TextUtils.toTitleCase(user.getHighestAthleteLevel()));
        }
        // Missing or empty age and gender show "N/A". Gender is shown as its enum constant's name,
        // title-cased.
        authorAge.setText(user.getAge() == null || user.getAge().isEmpty() ? "N/A" : user.getAge());
        authorGender.setText(user.getGender() == null || user.getGender().name().isEmpty() ? "N/A" : TextUtils.toTitleCase(user.getGender().name()));
        // Showing/Hiding fields that are not related to the user category
        switch (user.getCategory()) {
            case 492:
            case 696:
                authorPreferredSport.setVisibility(View.GONE);
                dotSeparator.setVisibility(View.GONE);
                break;
            case 751:
            case 826:
                authorPreferredSport.setVisibility(View.VISIBLE);
                dotSeparator.setVisibility(View.VISIBLE);
                authorPreferredSport.setText(user.getPrimarySport() == null || user.getPrimarySport().isEmpty() ? "N/A" : TextUtils
                        .toTitleCase(user.getPrimarySport()));
                break;
        }
    }
}
