/*
 * Fills one event card in a RecyclerView list. The constructor looks up each child view once and
 * stores the session it is given. setEventData is called on each bind to copy an EventItemModel
 * into those views. Each bind also attaches fresh click listeners for the card and its menu
 * button.
 */
package in.co.caltazo.caltazo.sports_events;

import android.annotation.SuppressLint;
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
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.util.NumberFormatUtils;
import in.co.caltazo.caltazo.util.TextUtils;

import unnamed.EventCardClickListener;
import unnamed.EventMenuClickListener;

public class GeneralEventItemViewHolder extends RecyclerView.ViewHolder {
    public final SessionV2 session;
    public CardView cardViewParentLayout;
    public ImageView imageViewEventImage;
    public ImageButton menuButton;
    public TextView titleText;
    public TextView sportText;
    public TextView locationText;
    public TextView startDateText;
    public TextView dashText;
    public TextView endDateText;
    public TextView prizeText;

    public GeneralEventItemViewHolder(@NonNull final View itemView, final SessionV2 session) {
        super(itemView);
        this.session = session;
        cardViewParentLayout = itemView.findViewById(R.id.cardView_parentLayout);
        imageViewEventImage = itemView.findViewById(R.id.imageView_eventImage);
        menuButton = itemView.findViewById(R.id.imageButton_eventItemMenu);
        titleText = itemView.findViewById(R.id.textView_eventTitle);
        sportText = itemView.findViewById(R.id.textView_eventSport);
        locationText = itemView.findViewById(R.id.textView_eventLocation);
        startDateText = itemView.findViewById(R.id.textView_eventStartDate);
        dashText = itemView.findViewById(R.id.textView_dash);
        endDateText = itemView.findViewById(R.id.textView_eventEndDate);
        prizeText = itemView.findViewById(R.id.textView_eventPrize);
    }

    @SuppressLint("SetTextI18n")
    public void setEventData(final Context context, final EventItemModel item) {
        // Listeners are replaced on every bind, so a recycled holder always acts on the item
        // currently shown. Both get the value 1.
        cardViewParentLayout.setOnClickListener(new EventCardClickListener(1, context, item));
        menuButton.setOnClickListener(new EventMenuClickListener(this, context, item, 1));
        // Glide shows the event_back drawable while the content URL loads.
        Glide.with(context)
                .load(item.getBackgroundInteractiveContentUrl())
                .placeholder(R.drawable.event_back)
                .into(imageViewEventImage);
        titleText.setText(item.getTitle());
        // The sports list takes priority. Exactly one entry shows that sport in title case, while
        // an empty list or two or more show the multi-sports string. A null list falls back to the
        // single sport field.
        if (item.getSports() != null) {
            if (item.getSports().size() == 1) {
                sportText.setText(TextUtils.toTitleCase(item.getSports().get(0)));
            } else {
                sportText.setText(R.string.general_event_Item_view_holder_event_sport_txt_multi_ports);
            }
        } else {
            sportText.setText(item.getSport());
        }
        // Without an address the free-text place is shown. Otherwise city, state and country are
        // joined, for example "Pune", "Maharashtra", "India" gives "Pune, Maharashtra, India".
        if(item.getAddress() == null){
            locationText.setText(item.getPlace());
        } else {
            locationText.setText(String.format("%s, %s, %s",
                    item.getAddress().getCity(),
                    item.getAddress().getState(),
                    item.getAddress().getCountry()));
        }
        // Always set, so a null start date shows as empty text.
        startDateText.setText(item.getFormattedStartDate());
        // Visibility depends on the raw end date, not the formatted one. Both views are reset on
        // every bind, so a recycled card never keeps another event's end date.
        if (item.getEndDate() != null) {
            dashText.setVisibility(View.VISIBLE);
            endDateText.setVisibility(View.VISIBLE);
            endDateText.setText(item.getFormattedEndDate());
        } else {
            dashText.setVisibility(View.GONE);
            endDateText.setVisibility(View.GONE);
        }
        if (item.getPrizeMoney() == null) {
            // A null prize shows "NA".
            prizeText.setText("NA");
        } else {
            // Otherwise it shows "Rs. " followed by the text from NumberFormatUtils.format,
            // formatted with the app's locale.
            prizeText.setText(String.format(CaltaZo.getLocale(), "Rs. %s",
                    NumberFormatUtils.format(item.getPrizeMoney())));
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
