/*
 * Keeps the question screen's paging state in the activity's answersPage, answersLoading and
 * answersLoaded fields. That state is driven from scroll events and from direct calls to
 * loadNextPage. A load sets the loading flag so no second request starts. On reply it appends the
 * page, advances the page number and marks the end when the response has no next page.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.caltazo.caltazo.askme.AskMe;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;

/**
 * Pages the answers of the question screen in, 10 at a time: the first page once the question has
 * loaded, each further page when the scroll view reaches its bottom.
 */
public class AnswersScrollListener implements NestedScrollView.OnScrollChangeListener {
    public static final int PAGE_SIZE = 10;

    public final AskMeQuestionDetailsActivity activity;
    public final LinearLayoutManager layoutManager;

    public AnswersScrollListener(AskMeQuestionDetailsActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child is taken as the scrolled content; its height sets where the bottom lies.
        View content = v.getChildAt(v.getChildCount() - 1);
        // Fires only while scrolling down at or past the bottom; content 2000 px tall in an 800 px
        // view triggers once scrollY reaches 1200.
        if (content != null && scrollY > oldScrollY && scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight()) {
            loadNextPage(activity);
        }
    }

    /**
     * Asks for answersPage unless a page is on its way or the last one is in.
     */
    public static void loadNextPage(AskMeQuestionDetailsActivity activity) {
        if (activity.answersLoading || activity.answersLoaded || activity.questionId == null) return;
        activity.answersLoading = true;
        // The requested page is captured so the reply can be checked against the current one.
        final int page = activity.answersPage;
        AskMe.INSTANCE.loadAnswers(activity, activity.questionId, page, PAGE_SIZE, response -> {
            activity.answersLoading = false;
            activity.swipeRefreshLayout.setRefreshing(false);
            // A reply for a page other than the current answersPage is dropped, as is an empty
            // reply; the loading flag and spinner are cleared either way.
            if (response == null || response.getData() == null || page != activity.answersPage) return;
            int start = activity.answers.size();
            activity.answers.addAll(response.getData());
            activity.answersAdapter.notifyItemRangeInserted(start, response.getData().size());
            // Advances from the requested page, so one reply moves the page by exactly one.
            activity.answersPage = page + 1;
            // A null next page marks the last page, after which loadNextPage returns at once.
            activity.answersLoaded = response.getNextPage() == null;
            activity.noContentIllustration.setVisibility(activity.answers.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
