/*
 * Inflates one error-or-success card once and reuses it. setError and setSuccess swap only the
 * icon and texts. The showDismissable family moves the card to the top of a given container, makes
 * it visible and removes it again when tapped. The showDismissableErrorView entry point picks the
 * no-internet or generic message from the Throwable's type.
 */
package in.co.caltazo.caltazo.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;

import in.co.caltazo.caltazo.R;

/**
 * View container for error and success layouts.
 */
public class ErrorOrSuccessViewHolder {
    public final View rootView;
    public final ImageView icon;
    public final TextView heading;
    public final TextView subheading;

    public ErrorOrSuccessViewHolder(@NonNull Context context) {
        // Inflated without a parent, so the XML root's layout params are dropped; the params below
        // are set by hand.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_no_content_or_success, null);

        // add params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, so their on-screen size varies with screen density.
        layoutParams.rightMargin = 30;
        layoutParams.leftMargin = 30;
        layoutParams.bottomMargin = 30;
        layoutParams.topMargin = 30;
        // gravity only takes effect when the card sits inside a LinearLayout.
        layoutParams.gravity = Gravity.CENTER;
        rootView.setLayoutParams(layoutParams);

        // fetch references
        icon = rootView.findViewById(R.id.img);
        heading = rootView.findViewById(R.id.heading);
        subheading = rootView.findViewById(R.id.subheading);
    }

    public void setError(@NonNull String headingText, @Nullable String subHeadingText) {
        icon.setImageResource(R.drawable.icon_error);
        heading.setText(headingText);
        // A null subheading leaves the TextView empty.
        subheading.setText(subHeadingText);
    }

    public void setSuccess(@NonNull String headingText, @Nullable String subHeadingText) {
        icon.setImageResource(R.drawable.icon_success);
        heading.setText(headingText);
        subheading.setText(subHeadingText);
    }

    public @NonNull View getView() {
        return rootView;
    }

    public void toggleVisibility() {
        // INVISIBLE also counts as not visible here, so it turns VISIBLE.
        this.rootView.setVisibility(this.rootView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes the view out of the container, if it is shown there.
     */
    public void hide(@NonNull ViewGroup container) {
        container.removeView(rootView);
    }

    public void showDismissableLoadFailView(@NonNull ViewGroup container, @Nullable String message) {
        // The heading is a fixed load-failed string; message becomes the subheading and may be
        // null.
        showDismissable(container, rootView.getContext().getString(R.string.error_or_success_view_holder_heading_load_failed), message);
    }

    public void showDismissableNoInternetView(@NonNull ViewGroup container) {
        showDismissable(container, rootView.getContext().getString(R.string.error_code_title_no_internet),
                rootView.getContext().getString(R.string.error_code_summary_no_internet));
    }

    public void showDismissableExceptionView(@NonNull ViewGroup container) {
        showDismissable(container, rootView.getContext().getString(R.string.error_code_title_something_went_wrong),
                rootView.getContext().getString(R.string.error_code_summary_something_went_wrong));
    }

    /**
     * Picks the no-internet view for a connection failure or timeout, else the exception view.
     */
    public void showDismissableErrorView(@NonNull ViewGroup container, @NonNull Throwable error) {
        // Volley's NoConnectionError is a NetworkError, so it also gets the no-internet view.
        if (error instanceof NetworkError || error instanceof TimeoutError) showDismissableNoInternetView(container);
        else showDismissableExceptionView(container);
    }

    /**
     * Shows the error at the top of the container; a tap on it takes it away again.
     */
    public void showDismissable(@NonNull ViewGroup container, @NonNull String headingText, @Nullable String subHeadingText) {
        setError(headingText, subHeadingText);
        // A View may have only one parent, and addView throws if it already has one, so the card
        // is detached before being added. Index 0 places it first in the container.
        if (rootView.getParent() != container) {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
            container.addView(rootView, 0);
        }
        // Undoes an earlier toggleVisibility that may have left the card GONE.
        rootView.setVisibility(View.VISIBLE);
        // The listener holds this container, so a tap removes the card from wherever it was last
        // shown.
        rootView.setOnClickListener(v -> hide(container));
    }
}
