/*
 * Fills a professional's card from an OtherUser with a profile picture, name, location line,
 * primary sport and category. The constructor finds the views and gives the separator between
 * sport and category a rounded blue background. bindToRecycler fills the views for each user. It
 * hides the location, and the sport together with its separator, when their data is missing. The
 * category text depends on whether the user is an athlete, and a click listener is installed on
 * every bind.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.ui.picker.ItemClickListener;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;
import in.co.caltazo.caltazo.util.ProfilePicUtils;
import in.co.caltazo.caltazo.util.TextUtils;
import in.co.caltazo.caltazo.util.UIUtils;

import unnamed.ProfessionalClickListener;

public class ProfessionalsViewHolder extends RecyclerView.ViewHolder {
    public static final int unsetValue = 0;
    public final CircleImageView profilePicView;
    public final TextView nameView;
    public final TextView sportView;
    public final TextView categoryView;
    public final TextView addressView;
    public final View separatorView;

    public ProfessionalsViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.getContext();
        profilePicView = itemView.findViewById(R.id.professional_profilePic);

        LinearLayout professionalDetailsLayout = itemView.findViewById(R.id.layout_professional_details);

        LinearLayout professionalSportsAndCategoryLayout = itemView.findViewById(R.id.layout_professional_sport_and_category);

        nameView = itemView.findViewById(R.id.professional_name);

        sportView = itemView.findViewById(R.id.professional_sport);

        categoryView = itemView.findViewById(R.id.professional_category);

        addressView = itemView.findViewById(R.id.professional_address);

        separatorView = itemView.findViewById(R.id.view_separator);
        // The blue rounded separator background is sized from 2dp and set once per holder.
        separatorView.setBackground(UIUtils.getRoundedBackground(Color.parseColor("#287DA8"), UIUtils.dpToPx(separatorView.getContext(), 2f)));
    }

    public void bindToRecycler(
            int position,
            OtherUser professionals,
            ItemClickListener<OtherUser> listener
    ) {

        nameView.setText(professionals.getName());

        // The placeholder is picked from the user's category, so each category shows its own
        // default picture while the real one loads.
        Glide.with(profilePicView).load(professionals.getProfilePic()).placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(professionals.getCategory())).into(profilePicView);

        // Location priority: the address's city and state when an address exists, then the
        // free-text place, then hidden. For example, city X with state Y gives "X, Y".
        // String.format prints a null city or state as the text "null".
        if (professionals.getAddress() == null && professionals.getPlace() != null) {
            addressView.setText(professionals.getPlace());
            addressView.setVisibility(View.VISIBLE);
        } else if (professionals.getAddress() != null) {
            addressView.setText(String.format(
                    "%s, %s",
                    professionals.getAddress().getCity(),
                    professionals.getAddress().getState()
            ));

            addressView.setVisibility(View.VISIBLE);
        } else {
            addressView.setVisibility(View.GONE);
        }

        // The separator follows the sport's visibility because it only sits between sport and
        // category.
        if (professionals.getPrimarySport() != null && !professionals.getPrimarySport().isEmpty()) {
            sportView.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
            // Underscores become spaces before title-casing, so "table_tennis" becomes "table
            // tennis" and is then passed to TextUtils.toTitleCase.
            sportView.setText(TextUtils.toTitleCase(professionals.getPrimarySport().replace("_", " ")));
        } else {
            sportView.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        }

        // 826 is the athlete category code
        if (professionals.getCategory().intValue() == 826) {
            // Starts from the ATHLETE string code. A non-empty highest athlete level replaces it
            // after title-casing.
            String athleteCategory = UserCategory.ATHLETE.getCategoryStringCode();

            if (professionals.getHighestAthleteLevel() != null && !professionals.getHighestAthleteLevel().isEmpty()) {
                athleteCategory = TextUtils.toTitleCase(professionals.getHighestAthleteLevel());
            }

            categoryView.setText(athleteCategory);
        } else {

            // Any other category code is turned into display text by
            // UserCategory.Companion.getDisplayString.
            int category = professionals.getCategory();
            categoryView.setText(UserCategory.Companion.getDisplayString(category));
        }

        // Set on every bind, so each bind replaces the previous handler; the listener is passed in
        // as given, even when null.
        itemView.setOnClickListener(new ProfessionalClickListener(listener, position, 1, professionals));
    }
}
