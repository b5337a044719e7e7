/*
 * Replaces the presenter's suggestion list with the names from one lookup. The adapter is emptied,
 * refilled when data came back, and then redrawn.
 */
package unnamed;

import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.autocomplete.SuggestionPresenter;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

import java.util.List;

/**
 * The user names matching SuggestionPresenter's @ query: they replace the suggestions shown. A
 * failed request leaves the list empty.
 */
public class ReferralCodeFetchCallback implements OnCompleteListener<List<String>> {
    public final SuggestionPresenter presenter;
    public final int kind;

    public ReferralCodeFetchCallback(SuggestionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onComplete(@Nullable List<String> data, @Nullable Throwable error) {
        // With no adapter there is no list to update, so the result is dropped.
        if (presenter.adapter == null) {
            return;
        }
        // Clearing happens on error too, so names from an earlier query never stay on screen. The
        // error itself is not shown anywhere.
        presenter.adapter.clear();
        if (data != null) {
            presenter.adapter.addData(data);
        }
        presenter.adapter.notifyDataSetChanged();
    }
}
