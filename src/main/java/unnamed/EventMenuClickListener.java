/*
 * Builds a fresh popup menu each time an event card's menu button is tapped, choosing items by the
 * kind of view holder, and handles the chosen item itself. Items carry the ids below, so the
 * handler dispatches by id alone. Own-event actions go to MyEventsAdapterNew's listener,
 * interested and discussion go to the fragment that hosts the card, and share opens a chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.GeneralEventItemViewHolder;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;
import in.co.caltazo.caltazo.sports_events.adapters.MyEventsAdapterNew;

/**
 * The menu button of an event card. On the user's own events (MyEventsAdapterNew) it offers hide or
 * show and delete, handed to that adapter's listener; elsewhere it offers interested and
 * discussion, handed to the list fragment, and share.
 */
public class EventMenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Menu item ids; the switch in onMenuItemClick relies on each being distinct.
     */
    public static final int INTERESTED = 1, DISCUSSION = 2, SHARE = 3, TOGGLE_VISIBILITY = 4, DELETE = 5;

    public final GeneralEventItemViewHolder holder;
    public final Context context;
    public final EventItemModel item;

    public EventMenuClickListener(GeneralEventItemViewHolder holder, Context context, EventItemModel item, int kind) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        Menu menu = popupMenu.getMenu();
        if (holder instanceof MyEventsAdapterNew.ViewHolder) {
            // The label follows the event's current state: a hidden event offers show, and any
            // other event, including one with a null hidden flag, offers hide.
            menu.add(Menu.NONE, TOGGLE_VISIBILITY, 1, Boolean.TRUE.equals(item.getHidden())
                    ? R.string.sports_event_menu_show : R.string.sports_event_menu_hide);
            menu.add(Menu.NONE, DELETE, 2, R.string.discussion_activity_popup_menu_title_delete);
        } else {
            menu.add(Menu.NONE, INTERESTED, 1, R.string.sports_event_menu_interested);
            menu.add(Menu.NONE, DISCUSSION, 2, R.string.sports_event_menu_discussion);
            menu.add(Menu.NONE, SHARE, 3, R.string.sports_event_menu_share);
        }
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Read at click time, so the position is current even if rows moved; it is -1 when the
        // holder is no longer bound.
        int position = holder.getBindingAdapterPosition();
        switch (menuItem.getItemId()) {
            case TOGGLE_VISIBILITY:
            case DELETE: {
                // This cast holds because onClick adds these two items only for MyEventsAdapterNew
                // holders.
                MyEventsAdapterNew adapter = (MyEventsAdapterNew) holder.getBindingAdapter();
                // A missing adapter or an unbound holder returns false and leaves the event
                // untouched.
                if (adapter == null || position < 0) return false;
                if (menuItem.getItemId() == DELETE) adapter.listener.deleteEventListener(position, item);
                else adapter.listener.toggleEventVisibilityListener(position, item);
                return true;
            }
            case INTERESTED:
            case DISCUSSION: {
                // The listener is the fragment that owns the card's view;
                // FragmentManager.findFragment throws if the view has no fragment.
                Fragment fragment = FragmentManager.findFragment(holder.itemView);
                // A fragment that does not implement the interaction interface makes the item do
                // nothing.
                if (!(fragment instanceof GeneralEventAdapter.EventItemInteractionListener)) return false;
                GeneralEventAdapter.EventItemInteractionListener listener = (GeneralEventAdapter.EventItemInteractionListener) fragment;
                if (menuItem.getItemId() == INTERESTED) listener.onEventInterestedClick(position, item);
                else listener.onEventDiscussionClick(position, item);
                return true;
            }
            case SHARE: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The event link from ShareOptionClickListener fills the placeholder in the
                // localized share text.
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                        context.getString(R.string.intent_utils_content_share_intent_formate_checkout_event_on_sports_app),
                        ShareOptionClickListener.eventLink(item.getId())));
                context.startActivity(Intent.createChooser(shareIntent, null));
                return true;
            }
        }
        return false;
    }
}
