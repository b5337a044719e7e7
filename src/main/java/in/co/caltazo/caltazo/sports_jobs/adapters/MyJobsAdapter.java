/*
 * Lists the user's own jobs as cards that reuse the general job card binding and add a collapsible
 * section with the description and a delete button. The inner ViewHolder extends
 * GeneralJobItemViewHolder. Its bind runs the parent bind first, then collapses the extra section,
 * fills the description, and replaces the card click listener the parent just set. A menu icon in
 * each row toggles the extra section, and the inherited job image has its Glide load cleared when
 * the row is recycled.
 */
package in.co.caltazo.caltazo.sports_jobs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.GeneralJobItemViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

import java.util.List;

import unnamed.DeleteJobClickListener;
import unnamed.JobItemCardClickListener;
import unnamed.LayoutInflaterUtil;

public class MyJobsAdapter extends RecyclerView.Adapter<MyJobsAdapter.ViewHolder> {

    public final List<JobItemModel> jobs;
    public final Context context;
    public final JobItemInteractionListener listener;
    public final User user;
    public final SessionV2 session;

    public MyJobsAdapter(List<JobItemModel> jobs, Context context, JobItemInteractionListener listener, User user, SessionV2 session) {
        this.jobs = jobs;
        this.context = context;
        this.listener = listener;
        this.user = user;
        this.session = session;
    }

    @NonNull
    @Override
    public MyJobsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtil.inflate(parent, R.layout.personal_job_item, parent, false);
        // The arguments go in session-then-user order here; the holder's constructor swaps them
        // back when it calls super.
        return new MyJobsAdapter.ViewHolder(view, session, user);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setJobData(context, jobs.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Every holder in this adapter is the same class, so the inherited image can be cleared
        // without a type check.
        Glide.with(context).clear(holder.imageViewJobImage);
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to the enclosing adapter.
     */
    public class ViewHolder extends GeneralJobItemViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final RelativeLayout extraContainer;
        public final TextView descriptionView;
        public final MaterialButton deleteButton;

        /**
         * Constructor
         *
         * @param itemView {@link View} view associated with the viewHolder
         * @param session  current session
         * @param user     current user
         */
        public ViewHolder(@NonNull View itemView, SessionV2 session, User user) {
            super(itemView, user, session);
            ImageView imageViewMore = itemView.findViewById(R.id.imageView_more);
            extraContainer = itemView.findViewById(R.id.extraContainer);
            // The section starts collapsed, and setJobData collapses it again on every bind.
            extraContainer.setVisibility(View.GONE);
            descriptionView = itemView.findViewById(R.id.textView_Description);
            deleteButton = itemView.findViewById(R.id.button_deleteJob);

            imageViewMore.setOnClickListener(v -> {
                // isShown is false unless this view and all its ancestors are visible. So a tap on
                // a collapsed section opens it, and a tap on an open one closes it.
                if (!extraContainer.isShown()) {
                    extraContainer.setVisibility(View.VISIBLE);

                } else {
                    extraContainer.setVisibility(View.GONE);
                }
            });
        }


        @Override
        public void setJobData(Context context, JobItemModel event) {
            super.setJobData(context, event);
            // Collapsing on each bind stops a recycled holder from showing the previous job's
            // section still expanded.
            extraContainer.setVisibility(View.GONE);
            descriptionView.setText(event.getDescription());
            deleteButton.setOnClickListener(new DeleteJobClickListener(this, event, 0));
            // This runs after super.setJobData, so it replaces the JobCardClickListener the parent
            // attached to the same card. The parent's menu listener stays in place.
            cardViewParentLayout.setOnClickListener(new JobItemCardClickListener(1, context, event));
        }
    }

    /**
     * A callback contract that carries a row position and its job; the adapter holds an
     * implementation in its listener field.
     */
    public interface JobItemInteractionListener {
        void onEditJobClick(int position, @NonNull JobItemModel model);

        void onDeleteJobClick(int position, @NonNull JobItemModel model);
    }
}
