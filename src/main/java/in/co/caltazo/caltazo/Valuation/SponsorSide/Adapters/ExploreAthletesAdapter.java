/*
 * Shows one row per athlete for a sponsor to browse, with name, sport, birth date, gender, value
 * and picture taken from ExploreAthleteModel items. Tapping a row opens
 * AthleteDataRepresentationActivity for result. A true status passed to onStatusChange opens
 * SendTermsActivity for result. Both send the row position and need the context to be an Activity.
 * The list given to the constructor is the one shown and extended, so getItemCount, binding and
 * addNewAthletes all read the same object.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.Valuation.SponsorSide.ExploreAthletesFragment;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Models.ExploreAthleteModel;
import in.co.caltazo.caltazo.Valuation.SponsorSide.SendTermsActivity;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.enums.Gender;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class ExploreAthletesAdapter extends RecyclerView.Adapter<ExploreAthletesAdapter.ViewHolder> implements ExploreAthletesFragment.OnSponsorshipStatusChangeListener {

    /**
     * Request codes that tell the hosting activity's onActivityResult which screen returned: the
     * athlete details opened on tap, or the terms screen opened from onStatusChange.
     */
    public static final int SPONSORSHIP_APPLICATION_REQUEST = 100;
    public static final int SEND_TERMS_REQUEST = 215;

    /**
     * The caller's list itself, not a copy, so any change to it must be followed by a notify call
     * or RecyclerView keeps showing stale rows.
     */
    public final List<ExploreAthleteModel> athletes;

    public final Context context;
    public final String sponsorId;

    public ExploreAthletesAdapter(Context context, List<ExploreAthleteModel> athletes, String sponsorId) {
        this.athletes = athletes;
        this.context = context;
        this.sponsorId = sponsorId;
    }

    @Override
    public int getItemCount() {
        return athletes.size();
    }

    @NonNull
    @Override
    public ExploreAthletesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflaterUtil.inflate(parent, R.layout.val_explore_athlete_item, parent, false);
        return new ExploreAthletesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExploreAthletesAdapter.ViewHolder holder, final int position) {
        final ExploreAthleteModel model = athletes.get(position);

        User user = model.getUser();

        holder.nameView.setText(user.getName());
        holder.sportView.setText(user.getPrimarySport());
        // The age column shows the date of birth.
        holder.ageView.setText(user.getDateOfBirth() == null ? null
                : DateTimeUtils.getDateFromTimeStamp(DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.getFormat(), user.getDateOfBirth().getTime()));

        Gender gender = user.getGender();
        if (gender != null) {
            holder.genderView.setText(gender.getStringDisplayResource());
        } else holder.genderView.setText("N/A");

        // The value arrives as a string. An empty one shows N/A, and any other is parsed as a
        // double before currency formatting, so a non-numeric string throws NumberFormatException
        // here.
        if (model.getValue().isEmpty()) {
            holder.valueView.setText("N/A");
        } else
            holder.valueView.setText(CaltaZo.getCurrencyFormatter().format(Double.parseDouble(model.getValue())));

        // The placeholder picture shows while Glide loads the profile picture into the reused
        // view.
        Glide.with(context)
                .load(user.getProfilePic())
                .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(826))
                .into(holder.profilePicView);

        // The position sent as the "position" extra is the one from this bind. The cast throws
        // ClassCastException unless context is an Activity.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AthleteDataRepresentationActivity.class);
                intent.putExtra("user_id", model.getUser().get_id());
                intent.putExtra("position", position);
                intent.putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_VALUATION_SPONSORSHIP);
                ((Activity) context).startActivityForResult(intent, SPONSORSHIP_APPLICATION_REQUEST);
            }
        });
    }

    /**
     * Appends one loaded page to the list this adapter shows.
     */
    public void addNewAthletes(List<ExploreAthleteModel> newAthletes) {
        // The new rows start at the old size: with 10 rows shown and a page of 5, rows 10 to 14
        // are announced as inserted, so existing rows keep their views. An empty page announces a
        // range of 0.
        int start = athletes.size();
        athletes.addAll(newAthletes);
        notifyItemRangeInserted(start, newAthletes.size());
    }

    @Override
    public void onStatusChange(int position, boolean status) {
        // Only a true status acts, and false changes nothing. The terms screen gets the sponsor,
        // the athlete's id and value, and the position, and its result comes back under
        // SEND_TERMS_REQUEST.
        if (status) {
            ExploreAthleteModel model = athletes.get(position);
            Intent intent = new Intent(context, SendTermsActivity.class);
            intent.putExtra("sponsorId", sponsorId);
            intent.putExtra("athleteId", model.getUser().get_id());
            intent.putExtra("athleteValue", model.getValue());
            intent.putExtra("position", position);
            ((Activity) context).startActivityForResult(intent, SEND_TERMS_REQUEST);
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView profilePicView;
        public final TextView nameView;
        public final TextView sportView;
        public final TextView ageView;
        public final TextView genderView;
        public final TextView valueView;

        public final LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.parentLayout);

            profilePicView = itemView.findViewById(R.id.profilePic);
            nameView = itemView.findViewById(R.id.name);
            sportView = itemView.findViewById(R.id.sport);
            ageView = itemView.findViewById(R.id.age);
            valueView = itemView.findViewById(R.id.value);
            genderView = itemView.findViewById(R.id.gender);
        }
    }
}
