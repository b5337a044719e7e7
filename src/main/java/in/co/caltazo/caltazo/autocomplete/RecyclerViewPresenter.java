/*
 * Builds one RecyclerView with a vertical LinearLayoutManager and the subclass's adapter on first
 * request, and returns that same view from then on.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An AutocompletePresenter whose popup is a vertical list of the adapter that the subclass makes.
 */
public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {

    private RecyclerView recycler;

    public RecyclerViewPresenter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected ViewGroup getView() {
        // Built only on the first call, so instantiateAdapter runs once per presenter and the list
        // keeps its adapter across openings.
        if (recycler == null) {
            recycler = new RecyclerView(getContext());
            recycler.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recycler.setAdapter(instantiateAdapter());
        }
        return recycler;
    }

    /**
     * The adapter is taken as a raw type, so its items aren't tied to T.
     */
    @NonNull
    protected abstract RecyclerView.Adapter instantiateAdapter();
}
