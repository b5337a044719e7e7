/*
 * Parses the search answer's "data" array into User objects with the app's Gson instance, then
 * hands them to the presenter's adapter.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import in.co.caltazo.caltazo.autocomplete.UserPresenter;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The users found for UserPresenter's query ("data" of the search answer): they fill the list
 * handed in and become the presenter's rows.
 */
public class SearchSuccessListener implements Response.Listener<JSONObject> {
    public final UserPresenter presenter;
    public final List<User> users;

    public SearchSuccessListener(UserPresenter presenter, List<User> users) {
        this.presenter = presenter;
        this.users = users;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray data = response == null ? null : response.optJSONArray("data");
        // The list is cleared first, so a null response or one with no "data" array shows an empty
        // list rather than the previous query's users.
        users.clear();
        if (data != null) {
            // The TypeToken keeps the List<User> element type that erasure would lose, so Gson
            // builds User objects rather than maps.
            List<User> found = GsonSingleton.getInstance().fromJson(data.toString(),
                    new TypeToken<List<User>>() {}.getType());
            if (found != null) {
                users.addAll(found);
            }
        }
        // With no adapter, the users list is still refilled and only the display step is skipped.
        if (presenter.adapter != null) {
            presenter.adapter.setData(users);
            presenter.adapter.notifyDataSetChanged();
        }
    }
}
