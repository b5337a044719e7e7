/*
 * One object serving four callback interfaces, with its role set by the constructor. The listener
 * constructor handles only contract upload errors. The owner constructor handles tab naming,
 * refresh or the menu submit, depending on the owner's runtime type. Every other case does nothing
 * or reports false. Fields a constructor does not set stay null.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.askme.ui.AskMeActivity;
import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.suggestions.SeeAllSuggestionsActivity;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;
import in.co.caltazo.caltazo.ui.userprofile.BasicProfileUpdateDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ValuationAPI.uploadNewContract failure: hands the error message to the listener.
 */
public class SeeAllRefreshListener implements APIHelper.onAPIErrorListener, TabLayoutMediator.TabConfigurationStrategy,
        SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final ValuationAPI.onUploadNewContractListener listener;
    public final Object owner;

    public SeeAllRefreshListener(ValuationAPI.onUploadNewContractListener listener) {
        this.listener = listener;
        this.owner = null;
    }

    /**
     * A screen's own use; the owner picks the action.
     * AskMeActivity: names its two tabs, all questions and the user's own.
     * SeeAllSuggestionsActivity: pulling the list down loads it again from page 1.
     */
    public SeeAllRefreshListener(Object owner) {
        this.listener = null;
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (owner instanceof AskMeActivity) {
            // Position 0 is all questions, and any other position, such as 1, is the user's own.
            tab.setText(position == 0 ? R.string.all_questions : R.string.askme_tab_my_questions);
        }
    }

    @Override
    public void onRefresh() {
        if (owner instanceof SeeAllSuggestionsActivity) {
            ((SeeAllSuggestionsActivity) owner).reloadSuggestions();
        }
    }

    /**
     * BasicProfileUpdateDialog's submit: sends the form's name, birth date, gender code, about text
     * and address as the update.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false for other owners lets the toolbar treat the click as not handled.
        if (!(owner instanceof BasicProfileUpdateDialog)) return false;
        BasicProfileUpdateDialog dialog = (BasicProfileUpdateDialog) owner;
        try {
            JSONObject body = new JSONObject();
            // First and last names are trimmed and joined by one space, and the result is trimmed
            // again. For example, a first name "x " with an empty last name sends "x".
            body.put("name", (String.valueOf(dialog.firstNameEdit.getText()).trim() + " "
                    + String.valueOf(dialog.lastNameEdit.getText()).trim()).trim());
            // The birth date is sent exactly as typed, without reformatting.
            body.put("dob", String.valueOf(dialog.dobEdit.getText()));
            // Only the first letter of the enum constant's name is sent; for example, a constant
            // whose name starts with F sends "F". With no gender chosen, the key is left out.
            if (dialog.gender != null) body.put("gender", dialog.gender.name().substring(0, 1));
            body.put("about", String.valueOf(dialog.aboutMeEdit.getText()));
            // The address is serialized by Gson and parsed back into a JSONObject, so it nests as
            // an object rather than a string.
            body.put("address", new JSONObject(GsonSingleton.getInstance().toJson(dialog.addressViewHolder.getAddress())));
            dialog.sendUpdateRequest(body);
        } catch (JSONException e) {
            // A JSON error is shown as a toast, and no update request is sent.
            dialog.showToast(null, String.valueOf(e.getMessage()));
        }
        // True is returned even when building the body failed, so the toolbar treats the click as
        // consumed either way.
        return true;
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        // Only the error's message reaches the upload listener, with null as the second argument.
        listener.onUploadNewContract(e.getMessage(), null);
    }
}
