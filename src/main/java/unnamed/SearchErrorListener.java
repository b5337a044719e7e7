/*
 * Plays three roles, each chosen by constructor. As a Volley success listener it unwraps data for
 * a callback. As an error listener it empties the user presenter's suggestion list. As an
 * edit-complete listener it saves a profile through the fragment. Fields a constructor does not
 * set stay null, so each role works only on an object built for it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.autocomplete.UserPresenter;
import in.co.caltazo.caltazo.core.networking.ResponseInterface;
import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AthleteProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.OnEditCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AthleteProfileModel;

/**
 * UserAPI user lookup success: hands the user to the callback.
 * UserPresenter's user search failing: the suggestion list shows no users.
 * AthleteProfessionalProfileFragment: the edit dialog's profile is saved on the server, then replaces the one shown.
 */
public class SearchErrorListener<T> implements Response.Listener<BaseResponse<T>>, Response.ErrorListener,
        OnEditCompleteListener<AthleteProfileModel> {
    public final ResponseInterface<T> callback;
    public final UserPresenter presenter;
    public AthleteProfessionalProfileFragment fragment;

    public SearchErrorListener(ResponseInterface<T> callback) {
        this.callback = callback;
        this.presenter = null;
    }

    public SearchErrorListener(UserPresenter presenter) {
        this.callback = null;
        this.presenter = presenter;
    }

    public SearchErrorListener(AthleteProfessionalProfileFragment fragment) {
        this.callback = null;
        this.presenter = null;
        this.fragment = fragment;
    }

    @Override
    public void onEditComplete(AthleteProfileModel page) {
        // The fragment may be detached by the time the edit dialog closes. A null page or a
        // detached fragment makes the edit a no-op.
        if (fragment == null || page == null || !fragment.isAdded()) return;
        fragment.updateDetailsOnServer(page, (saved, result) -> {
            // isAdded is checked again because the server call completes later. The shown profile
            // only changes when saved is true, so a failed save leaves the old details on screen.
            if (saved && fragment.isAdded()) fragment.updateUI(page);
        });
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (presenter != null && presenter.adapter != null) {
            // Clearing with setData(null) and notifying removes the earlier rows, so a failed
            // search shows an empty list instead of stale users.
            presenter.adapter.setData(null);
            presenter.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(BaseResponse<T> response) {
        // Only the payload from getData() reaches the callback, and the response wrapper is
        // dropped.
        callback.onSuccess(response.getData());
    }
}
