/*
 * The owner's runtime type chooses the refresh. The second constructor ignores the binding and
 * uses kind 0.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.core.data.models.TaskResult;

import in.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment;
import in.co.caltazo.caltazo.sports_events.AllEventsFragment;

/**
 * Pull-to-refresh. AllEventsFragment: reloads all events from the first page.
 * CampaignDetailsFragment: reloads the campaign, which refills the screen.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public SwipeRefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public SwipeRefreshListener(Object owner, Object binding) {
        this(owner, 0);
    }

    @Override
    public void onRefresh() {
        if (owner instanceof AllEventsFragment) {
            AllEventsFragment fragment = (AllEventsFragment) owner;
            // Paging is reset first, with the page back at initialPage and the end flag off, so
            // scrolling can load pages again.
            fragment.currentPage = fragment.initialPage;
            fragment.isEndReached = false;
            // Clearing and notifying before the request empties the list at once instead of
            // leaving old events up during the reload.
            fragment.events.clear();
            fragment.eventsAdapter.notifyDataSetChanged();
            // isLoading is set so that paging waits for this reload; EventsLoadListener handles
            // its result.
            fragment.isLoading = true;
            fragment.eventsApi.getAllEvents(fragment.currentPage, new EventsLoadListener(fragment, 1));
        } else if (owner instanceof CampaignDetailsFragment) {
            CampaignDetailsFragment fragment = (CampaignDetailsFragment) owner;
            // The reload runs only when getNotHasCampaignObject is false.
            if (!fragment.getSharedCampaignViewModel().getNotHasCampaignObject()) {
                fragment.getSharedCampaignViewModel().loadCampaignById(
                        fragment.getSharedCampaignViewModel().getNonNullCampaign().get_id())
                        .observe(fragment.getViewLifecycleOwner(), result -> {
                            if (!(result instanceof TaskResult.Loading)) {
                                fragment.getViewBinding().swipeRefreshLayout.setRefreshing(false);
                            }
                        });
            }
        }
    }
}
