/*
 * RecyclerView adapter that shows stored notifications. For each row it reads the model at that
 * position and fills in the title, body, image and received date. It parses the JSON data string
 * into a map. A tap on the row builds an Intent from the intent filter and that map, then starts
 * it with the adapter's context. The list is read in place and never copied, so whoever changes it
 * must also notify the adapter.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.database.notifications.viewHolder.NotificationViewHolder;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LayoutInflaterUtil;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    public final Context context;
    public final List<NotificationModel> notifications;

    public int position;

    public NotificationAdapter(Context context, List<NotificationModel> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    /**
     * Reads each top-level key with getString, so numbers, booleans and nested objects are stored
     * as their string form. An object with no keys gives an empty map.
     */
    public static Map<String, String> toMap(JSONObject object) throws JSONException {
        Map<String, String> map = new HashMap();

        Iterator keys = object.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();

            map.put(key, object.getString(key));
        }
        return map;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtil.inflate(
                parent,
                R.layout.notification_item,
                parent,
                false
        );
        return new NotificationViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewHolder holder, final int position) {

        final String n_title = notifications.get(position).getN_title();
        final String n_body = notifications.get(position).getN_body();
        String temp_n_data = notifications.get(position).getN_data();
        Map<String, String> temp_map = null;
        try {
            // If the data is not valid JSON, the exception is printed and n_data stays null. A tap
            // then falls back to ACTION_MAIN instead of the intent filter.
            temp_map = toMap(new JSONObject(temp_n_data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Map<String, String> n_data = temp_map;
        final String intentFilter = notifications.get(position).getN_intentFilter();
        final String n_contentUrl = notifications.get(position).getN_contentUrl();

        // "CaltaZo" is shown when the title column holds no value.
        if (n_title != null) {
            holder.getmTitle().setText(n_title);
        } else {
            holder.getmTitle().setText("CaltaZo");
        }

        holder.getmDescription().setText(n_body);
        // A row with a null or empty URL first clears any Glide request on the recycled ImageView.
        // Without this, an earlier row's image could still load into this row over the launcher
        // icon.
        if (n_contentUrl != null) {
            if (!n_contentUrl.isEmpty()){
                Glide.with(context).load(n_contentUrl).apply(new RequestOptions().centerCrop()).into(holder.getmProfilePic());
            } else {
                Glide.with(context).clear(holder.getmProfilePic());
                holder.getmProfilePic().setImageResource(R.mipmap.ic_launcher_round);
            }
        } else {
            Glide.with(context).clear(holder.getmProfilePic());
            holder.getmProfilePic().setImageResource(R.mipmap.ic_launcher_round);
        }

        // Example: data {"id":"42"} with filter "X" gives an Intent whose action is X and which
        // carries a string extra id = "42". An empty JSON object still takes this branch but adds
        // no extras.
        holder.getmParentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();

                if (n_data != null) {
                    intent.setAction(intentFilter);
                    Bundle extras = new Bundle();
                    for (String key : n_data.keySet()){
                        extras.putString(key, n_data.get(key));
                    }
                    intent.putExtras(extras);
                } else {
                    intent.setAction(Intent.ACTION_MAIN);
                }

                // If no activity matches the action, the exception is printed and the tap does
                // nothing.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
        // The date is formatted against the current time, so the same row can show different text
        // each time it is bound.
        holder.getmDate().setText(DateTimeUtils.microFormatDateWithStandardFormat(context, notifications.get(position).getN_received_time(), System.currentTimeMillis()));

    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list directly.
        return notifications.size();
    }

}
