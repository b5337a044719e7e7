/*
 * Attaches two autocomplete popups to one EditText: one triggered by '@' with username suggestions
 * and one by '#' with tag suggestions. Both share a rounded white background, the same float
 * setting and a single callback. The built popups go into static fields, which the callback reads
 * at click time to close both; calling setup again replaces them with popups for the new EditText.
 */
package in.co.caltazo.caltazo.autocomplete;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.models.SessionV2;

import unnamed.SuggestionType;

public class SetAutoComplete {

    public static Autocomplete<String> mentionsAutocomplete;
    public static Autocomplete<String> hashtagsAutocomplete;

    public static void setupMentionsAutocomplete(EditText editText, Context context, SessionV2 session) {
        // Eight radii, an x and y pair for each corner, round all four corners by 8, with no inner
        // cutout.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(new float[]{8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f}, null, null));
        background.getPaint().setColor(Color.WHITE);

        CharPolicy mentions = new CharPolicy('@');
        CharPolicy hashtags = new CharPolicy('#');
        SuggestionPresenter hashTagSuggestionPresenter = new SuggestionPresenter(context, SuggestionType.TAGS, session);
        SuggestionPresenter userMentionSuggestionPresenter = new SuggestionPresenter(context, SuggestionType.USERNAME, session);


        AutocompleteCallback<String> callback = new AutocompleteCallback<String>() {
            @Override
            public void onPopupVisibilityChanged(boolean isShowing) {
            }

            @Override
            public boolean onPopupItemClicked(@NonNull Editable editable, @NonNull String item) {
                // The range comes from the QuerySpan placed by CharPolicy.shouldShowPopup; without
                // it the click is not handled.
                int[] range = CharPolicy.getQueryRange(editable);
                if (range == null) {
                    return false;
                } else {
                    int start = range[0];
                    int end = range[1];

                    editable.replace(start, end, item);

                    // Re-spanning from start - 1 covers the trigger plus the item: for "hi @bo"
                    // with query [4, 6] and item "bob", the text becomes "hi @bob" and the span is
                    // [3, 7].
                    editable.setSpan(new CharPolicy.QuerySpan(), start - 1, start + item.length(), Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The space goes at the end of the whole text, not at the cursor.
                    editable.append(" ");
                    // A leading "##" collapses to a single '#', which shifts all later text left
                    // by one.
                    if (editable.toString().startsWith("##")) {
                        editable.replace(0, 2, "#");
                    }

                    // Both are closed whichever popup the item came from, since they share this
                    // callback.
                    mentionsAutocomplete.dismissPopup();
                    hashtagsAutocomplete.dismissPopup();

                    return true;
                }
            }
        };


        // The two builders on the same EditText differ only in policy and presenter.
        mentionsAutocomplete = Autocomplete.on(editText)
                .with(6f)
                .with(background)
                .with(mentions)
                .with(userMentionSuggestionPresenter)
                .with(callback)
                .build();
        hashtagsAutocomplete = Autocomplete.on(editText)
                .with(6f)
                .with(background)
                .with(hashtags)
                .with(hashTagSuggestionPresenter)
                .with(callback)
                .build();

        mentionsAutocomplete.setOutsideTouchable(true);
        hashtagsAutocomplete.setOutsideTouchable(true);
    }

}
