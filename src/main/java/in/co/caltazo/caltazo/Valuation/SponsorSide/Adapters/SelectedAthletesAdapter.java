/*
 * Binds a list of selected-athlete records into rows whose detail fields depend on a two-letter
 * contract status. It also acts as the fragment's sponsorship-payment callback, sending the
 * payment gateway's result to the contract update endpoint. onBindViewHolder chooses which fields
 * are shown and fills the social-media container through createEmptyView or createSocialMediaItem.
 * onStatusChange looks up the model by the position it is given, so that position must still index
 * the same entry in models. Click listeners receive this adapter together with the row's model or
 * user.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Models.SelectedAthleteModel;
import in.co.caltazo.caltazo.Valuation.SponsorSide.SelectedAthletesFragment;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MailClickListener;
import unnamed.MakePaymentClickListener;
import unnamed.LayoutInflaterUtil;
import unnamed.PaymentSuccessListener;

public class SelectedAthletesAdapter extends RecyclerView.Adapter<SelectedAthletesAdapter.ViewHolder> implements SelectedAthletesFragment.OnSponsorshipPaymentListener {

    public static final int SPONSORSHIP_PAYMENT_REQUEST = 113;
    public static final int CAMPAIGN_PAYMENT_REQUEST = 114;
    public final List<SelectedAthleteModel> models;
    /**
     * Maps status codes to display labels; a code missing from the map makes get return null, and
     * setText(null) shows empty text.
     */
    public final HashMap<String, String> statusLabels;
    public final Context context;
    public final User user;

    public SelectedAthletesAdapter(Context context, List<SelectedAthleteModel> models, String uid, User user, SessionV2 sessionV2) {
        this.models = models;
        this.context = context;
        this.user = user;

        statusLabels = new HashMap<>();
        statusLabels.put("IN", "INITIATED");
        statusLabels.put("TR", "TERMS REJECTED");
        statusLabels.put("TA", "TERMS ACCEPTED");
        statusLabels.put("PD", "PAYMENT DONE");
    }

    /**
     * Placeholder row for the social-media container, used by the TA, IN and TR states where
     * follower data is not shown.
     */
    public final TextView createEmptyView() {
        TextView emptyView = new TextView(context);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        emptyView.setTextColor(Color.parseColor("#ff242424"));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        emptyView.setText("Nothing here");
        return emptyView;
    }

    /**
     * name picks the icon: IN, FB and TW each set their own drawable, and any other code leaves
     * the layout's default image. An empty followerCount shows "N/A"; for example "" gives "N/A"
     * and "1200" gives "1200".
     */
    public final View createSocialMediaItem(String name, String followerCount) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View sm_item = inflater.inflate(R.layout.social_media_item, null, false);

        ImageView iv;

        iv = sm_item.findViewById(R.id.sm_image);
        switch (name) {
            case "IN":
                iv.setImageResource(R.drawable.icon_instagram);
                break;
            case "FB":
                iv.setImageResource(R.drawable.icon_facebook);
                break;
            case "TW":
                iv.setImageResource(R.drawable.icon_twitter);
                break;
        }

        TextView minFollowerCount = sm_item.findViewById(R.id.minFollowers);
        if (followerCount.isEmpty()) {
            minFollowerCount.setText("N/A");
        } else {
            minFollowerCount.setText(followerCount);
        }

        return sm_item;
    }

    @NonNull
    @Override
    public SelectedAthletesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same item layout, so viewType is not consulted.
        View v = LayoutInflaterUtil.inflate(parent, R.layout.val_selected_athlete_item, parent, false);
        return new SelectedAthletesAdapter.ViewHolder(v);
    }

    @Override
    public void onStatusChange(int position, Bundle data) {
        ProgressDialog dialog;

        JSONObject _data = new JSONObject();
        JSONObject requestBody = new JSONObject();

        try {
            _data.put("_id", models.get(position).getContractId());
            _data.put("status", "PD");
            _data.put("orderId", data.getString("ORDERID"));
            _data.put("txnId", data.getString("TXNID"));
            _data.put("checksumhash", data.getString("CHECKSUMHASH"));
            _data.put("txnDate", data.getString("TXNDATE"));
            _data.put("txnAmount", data.getString("TXNAMOUNT"));
            // Device clock in epoch milliseconds at the moment the callback runs, not a time
            // supplied by the gateway.
            _data.put("startTimestamp", System.currentTimeMillis());

            requestBody.put("type", "payment");
            requestBody.put("data", _data);
            requestBody.put("_id", models.get(position).getContractId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is shown before the request is queued and must be closed on both outcomes:
        // the error lambda dismisses it, and the success listener receives it for that purpose.
        dialog = new ProgressDialog(context);
        dialog.show();

        Request<JSONObject> updatePaymentRequest = new JsonObjectAuthRequest(
                context,
                Request.Method.POST,
                String.format("%s/api/valuation/sponsorship/contract/update?type=payment", "https://apis.backend.example"),
                requestBody,
                new PaymentSuccessListener(this, dialog),
                error -> dialog.dismiss()
        );
        // Applies Volley's default timeout and retry counts to this POST.
        updatePaymentRequest.setRetryPolicy(new DefaultRetryPolicy());
        // Queued on the app-wide request queue; the response arrives asynchronously, after this
        // method has returned.
        VolleySingleton.getInstance(context).addToRequestQueue(updatePaymentRequest);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedAthletesAdapter.ViewHolder holder, int position) {
        SelectedAthleteModel selectedAthleteModel = models.get(position);
        User _user;

        _user = selectedAthleteModel.getUser();

        holder.nameText.setText(_user.getName());
        holder.sportText.setText(_user.getPrimarySport());
        holder.statusText.setText(statusLabels.get(selectedAthleteModel.getStatus()));
        holder.genderText.setText(selectedAthleteModel.getGender());
        holder.locationText.setText(selectedAthleteModel.getLocation());

        // The placeholder is shown while the picture loads and stays in place if no image is
        // loaded.
        Glide.with(context).load(_user.getProfilePic()).placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(826)).into(holder.profilePic);

        if (selectedAthleteModel.getStatus().equals("TA")) {
            holder.durationText.setText(selectedAthleteModel.getContractDuration());
            holder.amountText.setText("NA");
            holder.phoneText.setText("NA");
            holder.emailText.setText("NA");

            holder.startText.setText(R.string.val_selected_athlete_item_start_data_txt_available_once_payment_done);

            holder.makePaymentText.setVisibility(View.VISIBLE);

            // Holders are reused, so the container is emptied first; without this, rows from
            // earlier binds would pile up.
            holder.socialMediaLayout.removeAllViews();
            holder.socialMediaLayout.addView(createEmptyView());
        } else if (selectedAthleteModel.getStatus().equals("PD")) {
            holder.durationText.setText(selectedAthleteModel.getContractDuration());
            holder.amountText.setText(selectedAthleteModel.getContractAmount());
            holder.phoneText.setText(selectedAthleteModel.getPhone());
            holder.emailText.setText(selectedAthleteModel.getEmail());
            holder.startText.setText(selectedAthleteModel.getStartDate());
            holder.makePaymentText.setVisibility(View.GONE);

            holder.socialMediaLayout.removeAllViews();
            // Three rows are added in a fixed order, Instagram then Facebook then Twitter, each
            // showing the follower count or "N/A" when that count is empty.
            holder.socialMediaLayout.addView(createSocialMediaItem("IN", selectedAthleteModel.getInsta()));
            holder.socialMediaLayout.addView(createSocialMediaItem("FB", selectedAthleteModel.getFb()));
            holder.socialMediaLayout.addView(createSocialMediaItem("TW", selectedAthleteModel.getTwitter()));
        } else if (selectedAthleteModel.getStatus().equals("IN") || selectedAthleteModel.getStatus().equals("TR")) {
            holder.durationText.setText("NA");
            holder.amountText.setText("NA");
            holder.phoneText.setText("NA");
            holder.emailText.setText("NA");

            holder.startText.setText(R.string.val_selected_athlete_item_start_data_txt_available_once_payment_done);

            holder.makePaymentText.setVisibility(View.GONE);

            holder.socialMediaLayout.removeAllViews();
            holder.socialMediaLayout.addView(createEmptyView());
        }

        // Listeners are set again on every bind so that they capture this row's user, model and
        // position rather than those of a row the holder showed before.
        holder.viewProfileText.setOnClickListener(new MailClickListener(SelectedAthletesAdapter.this, _user, 0));

        holder.makePaymentText.setOnClickListener(new MakePaymentClickListener(SelectedAthletesAdapter.this, selectedAthleteModel, position, _user));

        // Switches the extra section between VISIBLE and GONE; the state is kept only in the view
        // itself.
        holder.moreButton.setOnClickListener(view -> {
            if (holder.extraLayout.getVisibility() == View.VISIBLE) {
                holder.extraLayout.setVisibility(View.GONE);
            } else {
                holder.extraLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds do not call findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView profilePic;
        public final CircleImageView moreButton;
        public final TextView nameText;
        public final TextView sportText;
        public final TextView statusText;
        public final TextView durationText;
        public final TextView amountText;
        public final TextView genderText;
        public final TextView locationText;
        public final TextView phoneText;
        public final TextView emailText;
        public final TextView startText;
        public final TextView viewProfileText;
        public final TextView makePaymentText;
        public final LinearLayout extraLayout;
        public final LinearLayout socialMediaLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            profilePic = view.findViewById(R.id.profilePic);
            moreButton = view.findViewById(R.id.more);
            nameText = view.findViewById(R.id.name);
            sportText = view.findViewById(R.id.sport);
            statusText = view.findViewById(R.id.status);
            durationText = view.findViewById(R.id.duration);
            amountText = view.findViewById(R.id.amount);
            genderText = view.findViewById(R.id.gender);
            locationText = view.findViewById(R.id.location);
            phoneText = view.findViewById(R.id.phone);
            emailText = view.findViewById(R.id.email);
            startText = view.findViewById(R.id.start);
            viewProfileText = view.findViewById(R.id.viewProfile);
            makePaymentText = view.findViewById(R.id.makePayment);
            extraLayout = view.findViewById(R.id.extra_layout);
            socialMediaLayout = view.findViewById(R.id.socialMediaLayout);
        }
    }
}
