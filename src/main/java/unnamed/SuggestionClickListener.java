/*
 * Each row gets its own instance holding that row's suggestion string. The tap goes through the
 * adapter to its presenter rather than to a callback held here.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.autocomplete.SuggestionPresenter;

/**
 * A tap on one of SuggestionPresenter's rows: the suggestion is picked and goes to the
 * autocomplete's callback, which writes it into the text.
 */
public class SuggestionClickListener implements View.OnClickListener {
    public final int kind;
    public final SuggestionPresenter.Adapter adapter;
    public final String item;

    public SuggestionClickListener(int kind, SuggestionPresenter.Adapter adapter, String item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The presenter is fetched at click time, so it is always the adapter's current presenter.
        adapter.getPresenter().dispatchClick(item);
    }
}
