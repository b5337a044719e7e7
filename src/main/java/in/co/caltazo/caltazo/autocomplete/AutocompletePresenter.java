/*
 * Base for the content of an Autocomplete's popup. The Autocomplete registers a click provider
 * when it is built and asks for getView and getPopupDimensions each time the popup opens. It calls
 * onViewShown and onViewHidden around each showing, and onQuery for every query. A subclass calls
 * dispatchClick when the user picks an item.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills the suggestion popup of an Autocomplete: builds its view, answers queries and reports the
 * item the user picks.
 */
public abstract class AutocompletePresenter<T> {

    /**
     * Reports a picked item to the Autocomplete that shows this presenter.
     */
    public interface ClickProvider<T> {
        void click(@NonNull T item);
    }

    /**
     * Size of the popup in pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    public static class PopupDimensions {
        /**
         * By default the popup is full width, wraps its content's height and has no maximum.
         */
        public int width = ViewGroup.LayoutParams.MATCH_PARENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;
    }

    private final Context context;
    private ClickProvider<T> clickProvider;

    public AutocompletePresenter(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public final Context getContext() {
        return context;
    }

    /**
     * Package-private, so only Autocomplete sets it; a later call replaces the earlier provider.
     */
    void registerClickProvider(ClickProvider<T> provider) {
        this.clickProvider = provider;
    }

    /**
     * Hands the picked item to the Autocomplete.
     */
    public final void dispatchClick(@NonNull T item) {
        // A click made before any Autocomplete registers is dropped.
        if (clickProvider != null) {
            clickProvider.click(item);
        }
    }

    /**
     * Subclasses override this to size the popup; it is read every time the popup opens.
     */
    @NonNull
    public PopupDimensions getPopupDimensions() {
        return new PopupDimensions();
    }

    /**
     * The popup's content, built once when the popup first shows.
     */
    @NonNull
    protected abstract ViewGroup getView();

    protected void onViewShown() {
    }

    protected void onViewHidden() {
    }

    /**
     * The text typed after the trigger; called on each change while the popup shows.
     */
    protected abstract void onQuery(@Nullable CharSequence query);
}
