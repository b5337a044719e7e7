/*
 * Shows the stored notifications in a RecyclerView, with pull-to-refresh and a button that clears
 * them. Loading and deleting run as Callables on an injected ExecutorService. A second task on the
 * same executor waits on each Future and posts the UI update back through swipeRefreshLayout.post.
 * The notifications list is the same instance the NotificationAdapter displays, so it is changed
 * in place and the adapter is notified. Views are bound in onCreateView, and the first load starts
 * in onViewCreated.
 */
package in.co.caltazo.caltazo.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.AndroidEntryPoint;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.database.notifications.NotificationAdapter;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseFragment;
import unnamed.DeleteNotificationsCallable;
import unnamed.LoadNotificationsCallable;
import unnamed.RefreshListener;
import unnamed.ScreenAnalyticsLogger;

@AndroidEntryPoint
public class NotificationFragment extends BaseFragment
    implements View.OnClickListener, ScreenAnalytics {
  public static final String TAG = "NotificationFragment";
  public FloatingActionButton clearButton;
  public ImageView noContentView;
  public SwipeRefreshLayout swipeRefreshLayout;
  public NotificationAdapter adapter;
  /**
   * This instance is handed to the adapter in onCreateView, so it must be cleared and refilled
   * rather than reassigned.
   */
  public ArrayList notifications;
  public RecyclerView recyclerView;
  /**
   * Hilt sets this field through NotificationFragment_MembersInjector, and both onClick and
   * loadNotifications depend on it being set.
   */
  @Inject public ExecutorService executorService;

  @Override
  public void onClick(View v) {
    // Only the clear button is registered with this listener; clicks from any other view do
    // nothing.
    if (v == clearButton) {
      // When the list is already empty, a toast is shown and no delete task is submitted.
      if (notifications.size() == 0) {
        Toast.makeText(
                getContext(), R.string.notification_fragment_toast_txt_no_notifi_to_clear, Toast.LENGTH_SHORT)
            .show();
      } else {
        swipeRefreshLayout.setRefreshing(true);
        Future<?> deleteNotificationFuture =
            executorService.submit(new DeleteNotificationsCallable(NotificationFragment.this));
        executorService.execute(() -> {
          try {
            // Waits, off the main thread, for the delete task to finish so the reload below sees the
            // result; the reload then runs on the main thread. On failure the spinner stays on.
            deleteNotificationFuture.get();
            swipeRefreshLayout.post(() -> {
              swipeRefreshLayout.setRefreshing(false);
              // The spinner is turned off first, and loadNotifications turns it back on until the
              // reload finishes.
              loadNotifications();
            });
          } catch (ExecutionException | InterruptedException e) {
            Log.e(TAG, "error deleting notification", e);
          }
        });
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_notification, container, false);
    clearButton = v.findViewById(R.id.clear);
    clearButton.setOnClickListener(this);
    noContentView = v.findViewById(R.id.noContent);
    // The image stays hidden until a load completes with an empty result.
    noContentView.setVisibility(View.GONE);
    swipeRefreshLayout = v.findViewById(R.id.parentLayout);
    swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

    notifications = new ArrayList<>();
    recyclerView = v.findViewById(R.id.recyclerView);
    // Fixed size tells RecyclerView that changes to the adapter's content do not change the view's
    // own size.
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    adapter = new NotificationAdapter(getContext(), notifications);
    recyclerView.setAdapter(adapter);
    return v;
  }

  @Override
  public void onResume() {
    super.onResume();
    logScreenViewEvent();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The load starts here because onCreateView has already bound every view it touches.
    loadNotifications();
    recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public final void onScrollStateChanged(
              @NotNull RecyclerView recyclerView, int newState) {
            // The clear button reappears once scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              clearButton.show();
            }

            super.onScrollStateChanged(recyclerView, newState);
          }

          @Override
          public final void onScrolled(
              @NotNull RecyclerView recyclerView, int dx, int dy) {
            // && binds tighter than ||. Any dy > 0 hides the button, and dy < 0 hides it only
            // while it is shown. For example, dy = 12 hides it, dy = -5 hides it only if visible,
            // and dy = 0 leaves it unchanged.
            if (dy > 0 || dy < 0 && clearButton.isShown()) {
              clearButton.hide();
            }
          }
        });
  }

  /**
   * Shows the spinner, then waits off the main thread on the load task; the list is emptied and
   * refilled with the result on the main thread.
   */
  public final void loadNotifications() {
    // This check avoids turning the spinner on again when pull-to-refresh or the clear flow has
    // already turned it on.
    if (!swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(true);
    Future notificationFuture =
        executorService.submit(new LoadNotificationsCallable(this, 1));
    executorService.execute(() -> {
      try {
        // This local list shadows the field, so the posted code uses this.notifications to reach
        // the list shared with the adapter.
        List notifications =
            (List) notificationFuture.get();
        swipeRefreshLayout.post(() -> {
          // The list is emptied and refilled, so the whole list is reported as changed.
          this.notifications.clear();
          this.notifications.addAll(notifications);
          adapter.notifyDataSetChanged();
          swipeRefreshLayout.setRefreshing(false);
          // An empty result shows the no-content image, and a non-empty one hides it.
          if (notifications.size() == 0) {
            noContentView.setVisibility(View.VISIBLE);
          } else {
            noContentView.setVisibility(View.GONE);
          }
        });
      } catch (Exception e) {
        // A failure here only prints the stack trace, so the spinner stays on and the list keeps
        // its old contents.
        e.printStackTrace();
      }
    });
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return TAG;
  }

  @NonNull
  @Override
  public String getScreenName() {
    return "notification_screen";
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenViewEvent(this);
  }
}
