/*
 * Clickable span that switches a social text view between its full text and its shortened form;
 * the kind fixed at construction decides which way a tap goes.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;

/**
 * The see-more (kind 0) or see-less (kind 1) label of a SocialTextView: a tap shows the whole
 * text, or cuts it back to the view's length.
 */
public class ToggleTextSpan extends ClickableSpan {
    public final SocialTextView view;
    public final String text;
    public final int kind;

    public ToggleTextSpan(SocialTextView view, String text, int kind) {
        this.view = view;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (kind == 0) {
            // Expanding goes through SocialTextView's static helper, which receives the view and
            // the full text.
            SocialTextView.appendSeeLess(view, text);
        } else {
            view.setTruncatedText(text);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The label is drawn in the view's link color with no underline, so it matches the view's
        // other links.
        ds.setColor(view.linkColor);
        ds.setUnderlineText(false);
    }
}
