package in.co.caltazo.caltazo.mainscreen;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.databinding.LayoutExploreMyValueComponentBinding;
import in.co.caltazo.caltazo.discoveryandexplore.explore.component.MyValueComponent;
import in.co.caltazo.caltazo.myvalue.models.AthleteDataModel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Search tab's explore feed fills with the posts on the server. */
public class SearchAndExploreFragmentTest extends AppTest {

    @Test
    public void exploreFeedListsPosts() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Lata Iyer", "+919800000013");
        Seed.post(server.state(), me.getId(), "Smash", "image");
        Seed.post(server.state(), me.getId(), "Rally", "video");

        // The shell is not made visible (the Challenges page's shimmer layout lacks itemLayout), so the
        // Search tab's fragment is added by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        SearchAndExploreFragment explore = new SearchAndExploreFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        RecyclerView feed = explore.requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);

        assertTrue(feed.getAdapter().getItemCount() >= 2);
    }

    /** The explore "my value" card dates the last update from the athlete's data, not from today. */
    @Test
    public void myValueCardShowsLastUpdateDate() throws Exception {
        User me = signIn("Lata Iyer", "+919800003402");
        long updated = System.currentTimeMillis() - 10L * 86_400_000L;
        AthleteDataModel data = new Gson().fromJson("{\"current_athlete_value\":1200,\"last_data_update_timestamp\":" + updated + "}",
                AthleteDataModel.class);
        MyValueComponent card = new MyValueComponent(LayoutExploreMyValueComponentBinding.inflate(LayoutInflater.from(themed())),
                new MyValueComponent.MyValueComponentListener() {
                    @Override public void onUpdateValueClick(int adapterPosition) {}
                    @Override public void onMyValueInfoClick(int adapterPosition, View view) {}
                });
        card.bind(data, me);

        String day = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(updated));
        assertEquals("Last updated on " + day, card.getViewBinding().textLastUpdatedAt.getText().toString());
    }

    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }
}
