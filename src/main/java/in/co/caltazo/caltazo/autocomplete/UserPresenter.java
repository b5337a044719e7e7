/*
 * Supplies the rows of an autocomplete popup that lists users matching the typed text. Each
 * non-null query sends an authenticated GET search request through a shared Volley queue. The
 * request's success and error listeners receive this presenter, and the success listener also gets
 * a new empty list. instantiateAdapter keeps the adapter it creates in the adapter field, which is
 * filled through setData. A tap on a filled row passes that user to dispatchClick.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchErrorListener;
import unnamed.SearchSuccessListener;

/**
 * Autocomplete user Presenter
 */
public class UserPresenter extends RecyclerViewPresenter<User> {

    public final User user;

    public final Context context;

    public Adapter adapter;

    public UserPresenter(@NonNull Context context, User user, SessionV2 session) {
        super(context);

        this.context = context;

        this.user = user;
    }

    @Override
    public void onQuery(@Nullable CharSequence query) {
        // A null query sends no request and leaves the adapter's data as it was.
        if (query == null)
            return;

        String userName = query.toString();

        // Each query creates its own empty list for the success listener.
        List<User> users = new ArrayList<>();

        // Uri.encode escapes the typed text, so "a b" becomes "a%20b" and the URL ends with
        // "/api/search?username=a%20b".
        JsonObjectAuthRequest jsonObjectRequest = new JsonObjectAuthRequest(
                context,
                Request.Method.GET,
                String.format(CaltaZo.getDefaultAppLocale(), "%s/api/search?username=%s",
                        "https://apis.example",
                        Uri.encode(userName))
                ,
                null,
                new SearchSuccessListener(this, users),
                new SearchErrorListener(this));

        // Sets an initial timeout of 0 ms and keeps Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request runs asynchronously on the app-wide queue, so onQuery returns before any
        // result arrives.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public @NonNull AutocompletePresenter.PopupDimensions getPopupDimensions() {
        AutocompletePresenter.PopupDimensions dimensions = new AutocompletePresenter.PopupDimensions();
        dimensions.width = 600;
        // The height -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, and the width is a
        // fixed 600.
        dimensions.height = -2;
        return dimensions;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter instantiateAdapter() {
        // Keeps the created adapter in the field as well as returning it.
        return adapter = new Adapter();
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        public List<User> users;

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.user, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            // With no users, getItemCount reports one row and this branch blanks it. A recycled
            // holder may still carry an earlier user's text, click listener, image and visible
            // views, so each of these is reset.
            final boolean isEmptyRow = (users == null || users.isEmpty());

            if (isEmptyRow) {
                holder.itemView.setOnClickListener(null);
                holder.fullName.setText("");
                holder.username.setText("");
                // Cancels any pending Glide load into this view so that a late image does not land
                // on the blank row.
                Glide.with(UserPresenter.this.getContext()).clear(holder.profilePic);
                holder.profilePic.setImageDrawable(null);
                holder.profilePic.setVisibility(View.GONE);
                holder.head.setVisibility(View.GONE);
                return;
            }

            final User user = users.get(position);

            // Restores the views that the blank-row branch may have hidden on this recycled
            // holder.
            holder.profilePic.setVisibility(View.VISIBLE);
            holder.head.setVisibility(View.VISIBLE);

            holder.fullName.setText(user.getName());
            holder.username.setText(user.getUsername());

            holder.itemView.setOnClickListener(v -> dispatchClick(user));
            holder.profilePic.setImageDrawable(null);

            // A missing picture or an empty URL falls back to the default picture for the user's
            // category.
            if (user.getProfilePic() == null || user.getProfilePic().url().isEmpty()) {
                holder.profilePic.setImageResource(ProfilePicUtils.getDefaultProfilePicForCategory(user.getCategory()));
            } else {
                // thumbnail(0.02f) shows a copy at 2% of full size while the full image loads.
                Glide.with(UserPresenter.this.getContext())
                        .load(user.getProfilePic().url())
                        .thumbnail(0.02f)
                        .into(holder.profilePic);
            }
        }

        @Override
        public int getItemCount() {
            final boolean isEmptyRow = (users == null || users.isEmpty());

            // For example, null or an empty list gives 1 for the blank row, and three users give
            // 3.
            return isEmptyRow ? 1 : users.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final TextView fullName, username;
            public final CircleImageView profilePic;
            public final View itemView;
            public final LinearLayout head;

            public Holder(View itemView) {
                super(itemView);

                this.itemView = itemView;

                fullName = itemView.findViewById(R.id.fullname);
                username = itemView.findViewById(R.id.username);
                profilePic = itemView.findViewById(R.id.profilePic);
                head = itemView.findViewById(R.id.head);
            }
        }

        public void setData(@Nullable List<User> users) {
            // Only swaps the list reference and does not notify the adapter, so the rows change
            // only after the caller triggers a refresh.
            this.users = users;
        }
    }
}
