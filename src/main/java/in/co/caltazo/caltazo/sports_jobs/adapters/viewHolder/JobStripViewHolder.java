/*
 * Binds a job model into the compact strip row: round banner image, title-cased title, location,
 * job type, pay, and how long ago the job was posted. Views are looked up once in the constructor.
 * bindToRecycler rewrites them, along with the card's click listener, on every bind. The posted
 * time comes from the job's ISO creation date and the current clock, so it reflects the moment of
 * binding and does not update until the row is bound again.
 */
package in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.TextUtils;

import unnamed.JobStripClickListener;

public class JobStripViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public CardView cardView;
    public CircleImageView circleImageViewBanner;
    public TextView titleView;
    public TextView locationView;
    public TextView typeView;
    public TextView salaryView;
    public ResizableDrawableTextView postedTimeView;

    public JobStripViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        initJobItemViews(itemView);
    }

    public void bindToRecycler(JobItemModel model) {
        // A fresh listener per bind captures the current model for this holder.
        cardView.setOnClickListener(new JobStripClickListener(this, model));
        Glide.with(context).load(model.getInteractiveContentUrl())
                .placeholder(R.drawable.event_back)
                .into(circleImageViewBanner);

        titleView.setText(TextUtils.toTitleCase(model.getTitle()));
        // The address here has five parts, with both address lines before city, state and country,
        // where the full card uses only three.
        if (model.getAddress() == null) {
            locationView.setText(model.getLocation());
        } else {
            locationView.setText(String.format("%s, %s, %s, %s, %s", model.getAddress().getAddressLine1(), model.getAddress().getAddressLine2(), model.getAddress().getCity(), model.getAddress().getState(), model.getAddress().getCountry()));
        }

        typeView.setText(model.getJobType());
        // Pay gets a fixed prefix; for example, a CTC of "5 LPA" shows as "CTC : 5 LPA".
        salaryView.setText(String.format("CTC : %s", model.getCtc()));
        // The ISO creation date is first turned into a timestamp, then formatted against
        // System.currentTimeMillis() to give the posted-time text.
        Long substractDate = DateTimeUtils.getTimeStampFromISODate(model.getCreatedAt());

        postedTimeView.setText(DateTimeUtils.microFormatDateWithStandardFormat(context,
                substractDate, System.currentTimeMillis()));
    }

    private void initJobItemViews(@NonNull View itemView) {
        cardView = itemView.findViewById(R.id.parentCardView_job_item);
        circleImageViewBanner = itemView.findViewById(R.id.banner_image);
        titleView = itemView.findViewById(R.id.job_title);
        locationView = itemView.findViewById(R.id.job_location);
        typeView = itemView.findViewById(R.id.job_type);
        salaryView = itemView.findViewById(R.id.job_salary);
        postedTimeView = itemView.findViewById(R.id.job_posted_time);
    }
}
