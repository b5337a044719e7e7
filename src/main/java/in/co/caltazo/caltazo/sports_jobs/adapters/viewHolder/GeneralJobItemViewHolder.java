/*
 * Holds and fills the views of one full job card. The constructor looks up each child view once.
 * setJobData then writes a job model into those views on every bind: click listeners on the card
 * and menu, the banner image through Glide with a placeholder, and text for title, sport,
 * location, pay and job type. The view fields are public and non-final, so the personal job holder
 * subclass reads them and replaces their listeners directly.
 */
package in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.util.TextUtils;

import unnamed.JobCardClickListener;
import unnamed.JobMenuClickListener;

public class GeneralJobItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used as the first list index, and plus one as the list size that means a single sport.
     */
    public static final int DEFAULT_VALUE = 0;
    public CardView cardViewParentLayout;
    public ImageView imageViewJobImage;
    public ImageButton menuButton;
    public TextView titleView;
    public TextView sportView;
    public TextView locationView;
    public TextView ctcView;
    public TextView jobTypeView;
    
    public final SessionV2 session;
    public final User user;

    public GeneralJobItemViewHolder(@NonNull View itemView, User user, SessionV2 session) {
        super(itemView);
        this.user = user;
        this.session = session;
        // Views are found once here, so binding does no findViewById work per row.
        initJobItemViews(itemView);
    }

    public void setJobData(Context context, JobItemModel model) {
        // New listeners are built on each bind and take this holder and the current model, so a
        // recycled card never acts on an old job.
        cardViewParentLayout.setOnClickListener(new JobCardClickListener(this, context, model));
        menuButton.setOnClickListener(new JobMenuClickListener(this, context, model));
        // Glide.with(context) ties the load to that context, and the placeholder drawable shows
        // until the image arrives.
        Glide.with(context).load(model.getInteractiveContentUrl())
                .placeholder(R.drawable.event_back)
                .into(imageViewJobImage);

        titleView.setText(model.getTitle());
        // A sports list overrides the single sport string. A list with exactly one entry shows
        // that entry title-cased. A list with zero entries, or two or more, shows the shared
        // multi-sport string.
        if (model.getSports() != null) {
            if (model.getSports().size() == DEFAULT_VALUE + 1)
                sportView.setText(TextUtils.toTitleCase(model.getSports().get(DEFAULT_VALUE)));
            else
                sportView.setText(R.string.general_event_Item_view_holder_event_sport_txt_multi_ports);
        } else {
            sportView.setText(model.getSport());
        }
        // With an address, the location is built as "city, state, country", for example "Pune,
        // Maharashtra, India". Without one, the plain location string is used.
        if (model.getAddress() == null) {
            locationView.setText(model.getLocation());
        } else {
            locationView.setText(String.format("%s, %s, %s", model.getAddress().getCity(), model.getAddress().getState(), model.getAddress().getCountry()));
        }
        ctcView.setText(model.getCtc());
        jobTypeView.setText(model.getJobType());
    }

    private void initJobItemViews(@NonNull View itemView) {
        cardViewParentLayout = itemView.findViewById(R.id.cardView_parentLayout);
        imageViewJobImage = itemView.findViewById(R.id.imageView_jobImage);
        menuButton = itemView.findViewById(R.id.imageButton_jobItemMenu);
        titleView = itemView.findViewById(R.id.textView_jobTitle);
        sportView = itemView.findViewById(R.id.textView_jobSport);
        locationView = itemView.findViewById(R.id.textView_jobLocation);
        ctcView = itemView.findViewById(R.id.textView_jobCTC);
        jobTypeView = itemView.findViewById(R.id.textView_jobType);
    }
}
