/*
 * Shows the paginated discussion comments for one event, with a comment box, pull-to-refresh and
 * per-comment long-press actions. onCreate reads "event_id" and "title" from the intent, builds
 * the list, adapter and scroll listener, then calls loadDiscussions for page 1. The discussions
 * list, page, isLoading and isLastPage fields are the shared paging state. This activity is handed
 * to DiscussionsCallback, DiscussionScrollListener and the menu listeners, so they can read and
 * update it. Long-pressing your own comment offers delete, and anyone else's offers report.
 */
package in.co.caltazo.caltazo.sports_events;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.data.api.volley.SportsEventDiscussionsAPI;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.sports_events.adapters.EventDiscussionAdapter;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.DeleteDiscussionMenuListener;
import unnamed.DiscussionScrollListener;
import unnamed.DiscussionsCallback;
import unnamed.LoadContractsCallback;
import unnamed.ReportDiscussionMenuListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.ShareAppClickListener;

public class DiscussionActivity extends SessionActivity implements ListItemInteractionListener<DiscussionItemModel>, ScreenAnalytics {
    public static final int DEFAULT_FLAG = 0;
    public String title;

    public SwipeRefreshLayout refreshLayout;
    public TextInputEditText commentEditText;
    public ArrayList<DiscussionItemModel> discussions;
    public String eventId;
    /**
     * Both page and pageCounter start at 1. loadDiscussions sets page back to 1 on each reload,
     * whatever its value was.
     */
    public int pageCounter = 1;
    public int page = pageCounter;
    /**
     * Set true by loadDiscussions just before the request is sent.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public EventDiscussionAdapter discussionAdapter;
    public SportsEventDiscussionsAPI discussionsApi;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);
        final Intent intent = getIntent();
        // Null if the caller left the extra out. It is passed unchanged to the API request.
        eventId = intent.getStringExtra("event_id");
        title = intent.getStringExtra("title");
        // Some themes have no action bar, so the title and up button are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // setup layout
        refreshLayout = findViewById(R.id.parentLayout);
        // LoadContractsCallback gets this activity and the value 5.
        refreshLayout.setOnRefreshListener(new LoadContractsCallback(this, 5));
        final TextInputLayout textInputLayout = findViewById(R.id.textLayout);
        commentEditText = findViewById(R.id.textEdt);
        // The end icon of the comment field gets ShareAppClickListener with this activity and the
        // value 4.
        textInputLayout.setEndIconOnClickListener(new ShareAppClickListener(this, 4));

        // The list must exist before the adapter is built and before loadDiscussions, which clears
        // it.
        discussions = new ArrayList<>();
        // setup recycler view and adapter
        discussionAdapter = new EventDiscussionAdapter(discussions, this, this);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not resize the view itself, so layout
        // work is skipped.
        recyclerView.setHasFixedSize(true);
        // The scroll listener gets the layout manager so it can tell how far the list has
        // scrolled.
        recyclerView.addOnScrollListener(new DiscussionScrollListener(this, layoutManager));
        recyclerView.setAdapter(discussionAdapter);
        discussionsApi = new SportsEventDiscussionsAPI(this);
        // Runs last, because it needs refreshLayout, discussionAdapter and discussionsApi to be
        // set.
        loadDiscussions();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    public final void loadDiscussions() {
        // Order matters: reset paging, empty the list and notify the adapter so old rows
        // disappear, show the spinner and mark a load in progress, then request page 1.
        page = 1;
        isLastPage = false;
        discussions.clear();
        discussionAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(true);
        isLoading = true;
        discussionsApi.getAllDiscussions(eventId, page, new DiscussionsCallback(this));
    }

    /**
     * stringId takes priority over string. If both are null, the toast is built with null text.
     */
    public final void showToast(@Nullable final Integer stringId, @Nullable final String string) {
        String stringToShow;
        if (stringId != null) {
            stringToShow = getString(stringId);

        } else {
            stringToShow = string;
        }
        Toast toast = Toast.makeText(this, stringToShow, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    @Override
    public void onItemClick(final int position, @NonNull final DiscussionItemModel data) {
        // Tapping a comment opens its author's profile, so each item needs a non-null author.
        final Intent profileIntent = IntentUtils.getProfileIntent(this, data.getAuthor().get_id(), data.getAuthor().getCategory());
        startActivity(profileIntent);
    }

    @Override
    public void onItemLongClick(final int position, @NonNull final DiscussionItemModel data, @NonNull final View anchorView) {
        // Compares the signed-in user's id with the comment author's id. A match gives a single
        // delete item, anything else a single report item, both with item id 1 and order 1.
        if (activeUser.get_id().equals(data.getAuthor().get_id())) {
            // show own discussion options
            final PopupMenu popupMenu = new PopupMenu(this, anchorView);
            popupMenu.getMenu().add(Menu.NONE, 1, 1, R.string.discussion_activity_popup_menu_title_delete); // hardcoded
            // The delete listener gets the adapter position and the item so it can act on that
            // row.
            popupMenu.setOnMenuItemClickListener(new DeleteDiscussionMenuListener(this, position, data));
            popupMenu.show();
        } else {
            // show others popup option to report this comment
            final PopupMenu popupMenu = new PopupMenu(this, anchorView);
            popupMenu.getMenu().add(Menu.NONE, 1, 1, R.string.discussion_activity_popup_menu_title_report_this_item); // hardcoded
            popupMenu.setOnMenuItemClickListener(new ReportDiscussionMenuListener(this, data));
            popupMenu.show();

        }
    }

    @Override
    @NonNull
    public String getScreenClass() {
        // Screen class and name are reported through ScreenAnalyticsLogger on each resume.
        return "DiscussionActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "sports_event_discussions_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
