/*
 * Runs after every edit of the source EditText and either opens the popup, passes it a new query
 * or closes it, as the policy decides. The popup shows the presenter's view below the EditText. A
 * picked item goes to the callback, which edits the text and returns true to close the popup.
 * blockCompletion carries state from beforeTextChanged to afterTextChanged of the same edit.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

/**
 * A suggestion popup under an EditText. The policy decides from the text and cursor when it shows
 * and what the query is; the presenter fills it; the callback writes a picked item into the text.
 */
public class Autocomplete<T> implements TextWatcher {

    /**
     * Everything except the presenter is optional.
     */
    public static <T> Builder<T> on(@NonNull EditText source) {
        return new Builder<>(source);
    }

    public static class Builder<T> {
        private final EditText source;
        private float elevation;
        private Drawable background;
        private AutocompletePolicy policy;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder<T> with(AutocompletePolicy policy) {
            this.policy = policy;
            return this;
        }

        /**
         * The presenter fixes the item type of the autocomplete being built.
         */
        @SuppressWarnings("unchecked")
        public <S> Builder<S> with(AutocompletePresenter<S> presenter) {
            // Generics are erased at runtime, so the cast only retypes this same builder. Add the
            // callback after the presenter so its type is checked against the presenter's items.
            Builder<S> typed = (Builder<S>) (Builder<?>) this;
            typed.presenter = presenter;
            return typed;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Autocomplete<T> build() {
            // Elevation defaults to 0 and background to null; the constructor fills in a missing
            // policy.
            if (presenter == null) {
                throw new IllegalStateException("An Autocomplete needs a presenter");
            }
            return new Autocomplete<>(this);
        }
    }

    private final EditText source;
    private final AutocompletePolicy policy;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;
    private boolean blockCompletion;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        // With no policy given, CharPolicy('@') decides.
        policy = builder.policy == null ? new CharPolicy('@') : builder.policy;
        presenter = builder.presenter;
        callback = builder.callback;

        popup = new PopupWindow(source.getContext());
        popup.setElevation(builder.elevation);
        popup.setBackgroundDrawable(builder.background);
        // Keeps the soft keyboard up while the popup shows.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Runs on every close, whether by dismissPopup or an outside touch, so the policy,
        // presenter and callback hear of each one.
        popup.setOnDismissListener(this::onPopupDismissed);

        // The popup closes only when the callback returns true; with no callback, a pick leaves it
        // open.
        presenter.registerClickProvider(item -> {
            Editable editable = source.getText();
            if (callback != null && callback.onPopupItemClicked(editable, item)) {
                dismissPopup();
            }
        });
        source.addTextChangedListener(this);
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        popup.setOutsideTouchable(outsideTouchable);
    }

    public boolean isPopupShowing() {
        return popup.isShowing();
    }

    public void showPopup(@NonNull CharSequence query) {
        // A popup already showing only gets the new query; its view and size are set when it
        // opens.
        if (!popup.isShowing()) {
            View view = presenter.getView();
            // A view can have only one parent, so it is detached from wherever the last showing
            // put it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            popup.setContentView(view);
            AutocompletePresenter.PopupDimensions size = presenter.getPopupDimensions();
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are below any maximum, so min keeps them; a
            // width of 900 with maxWidth 600 gives 600.
            popup.setWidth(Math.min(size.width, size.maxWidth));
            popup.setHeight(Math.min(size.height, size.maxHeight));
            // Without a window token the EditText isn't attached to a window, and the popup isn't
            // shown.
            if (source.getWindowToken() != null) {
                popup.showAsDropDown(source);
            }
            presenter.onViewShown();
            if (callback != null) {
                callback.onPopupVisibilityChanged(true);
            }
        }
        presenter.onQuery(query);
    }

    public void dismissPopup() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    private void onPopupDismissed() {
        policy.onDismiss(source.getText());
        presenter.onViewHidden();
        if (callback != null) {
            callback.onPopupVisibilityChanged(false);
        }
    }

    /**
     * Backspacing one character gives count 1 and after 0, so blockCompletion is true; typing one
     * gives 0 and 1, false; replacing "ab" with "x" gives 2 and 1, true.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deleting text never opens the popup, it may only close it.
        blockCompletion = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!(s instanceof Spannable)) {
            return;
        }
        // With no cursor the selection end is negative and the text's end is used; for example,
        // length 12 gives 12.
        int cursor = source.getSelectionEnd() < 0 ? s.length() : source.getSelectionEnd();
        // blockCompletion isn't checked here, so a deletion can still close or requery an open
        // popup.
        if (isPopupShowing()) {
            if (policy.shouldDismissPopup(s, cursor)) {
                dismissPopup();
            } else {
                presenter.onQuery(policy.getQuery(s));
            }
        } else if (!blockCompletion && policy.shouldShowPopup(s, cursor)) {
            showPopup(policy.getQuery(s));
        }
    }
}
