/*
 * Checks the Search tab's explore feed and the card components it uses. The first test seeds two
 * posts, adds SearchAndExploreFragment to MainActivity by hand, and polls until the feed's adapter
 * holds at least two items. The other tests build card adapters directly from Gson-parsed JSON and
 * a themed context, then bind view holders by hand and check text, visibility or the item count of
 * an inner adapter. Binding one holder to several rows or adapters stands in for recycling, so
 * every bind has to reset whatever an earlier bind showed. The themed() helper gives each
 * inflation the app theme.
 */
package in.co.caltazo.caltazo.mainscreen;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Models;
import in.co.caltazo.caltazo.askme.models.AskMeQuestion;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.databinding.LayoutExploreMyValueComponentBinding;
import in.co.caltazo.caltazo.discoveryandexplore.explore.component.AskMeQuestionComponent;
import in.co.caltazo.caltazo.discoveryandexplore.explore.component.EventComponent;
import in.co.caltazo.caltazo.discoveryandexplore.explore.component.ExploreAthletesComponent;
import in.co.caltazo.caltazo.discoveryandexplore.explore.component.MyValueComponent;
import in.co.caltazo.caltazo.discoveryandexplore.explore.component.UserSuggestionComponent;
import in.co.caltazo.caltazo.myvalue.models.AthleteDataModel;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Search tab's explore feed fills with the posts on the server. */
public class SearchAndExploreFragmentTest extends AppTest {

    @Test
    public void exploreFeedListsPosts() throws Exception {
        // The flag is set before MainActivity is built, so it already holds by the time the
        // activity is created and resumed.
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Lata Iyer", "+919800000013");
        // Both posts belong to the signed-in user, one image and one video, so the feed has at
        // least two posts to list.
        Seed.post(server.state(), me.getId(), "Smash", "image");
        Seed.post(server.state(), me.getId(), "Rally", "video");

        // The shell is not made visible (the Challenges page's shimmer layout lacks itemLayout), so the
        // Search tab's fragment is added by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // The fragment is created by hand because, as the existing comment says, the shell around
        // the tabs is not shown.
        SearchAndExploreFragment explore = new SearchAndExploreFragment();
        // commitNow runs the transaction at once, so requireView on the next line already returns
        // the inflated layout; android.R.id.content puts the fragment in the activity's root.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        // The feed is looked up under the fragment's own view, so an id of the same name elsewhere
        // in MainActivity cannot match.
        RecyclerView feed = explore.requireView().findViewById(R.id.recyclerView);
        // Posts arrive asynchronously, so the adapter may still be null or short; the check is ">=
        // 2" because the feed may hold rows besides the two posts.
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);

        assertTrue(feed.getAdapter().getItemCount() >= 2);
    }

    /** The explore "my value" card dates the last update from the athlete's data, not from today. */
    @Test
    public void myValueCardShowsLastUpdateDate() throws Exception {
        // The signed-in user is passed to bind together with the parsed athlete data.
        User me = signIn("Lata Iyer", "+919800003402");
        // Ten days is 10 × 86,400,000 = 864,000,000 ms before now, so a card that printed today's
        // date would give a different day and fail.
        long updated = System.currentTimeMillis() - 10L * 86_400_000L;
        // The JSON keys are the field names AthleteDataModel is parsed from; the timestamp goes in
        // as epoch milliseconds.
        AthleteDataModel data = new Gson().fromJson("{\"current_athlete_value\":1200,\"last_data_update_timestamp\":" + updated + "}",
                AthleteDataModel.class);
        // The binding is inflated through the themed context; both listener methods do nothing
        // because this test never clicks.
        MyValueComponent card = new MyValueComponent(LayoutExploreMyValueComponentBinding.inflate(LayoutInflater.from(themed())),
                new MyValueComponent.MyValueComponentListener() {
                    @Override public void onUpdateValueClick(int adapterPosition) {}
                    @Override public void onMyValueInfoClick(int adapterPosition, View view) {}
                });
        // bind takes the data and the user; the date label is read straight from the component's
        // view binding.
        card.bind(data, me);

        // The expected text is built from the same timestamp with the pattern "dd MMM yyyy" in
        // Locale.US and the default time zone, which gives a two-digit day, a three-letter English
        // month and a four-digit year.
        String day = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(updated));
        assertEquals("Last updated on " + day, card.getViewBinding().textLastUpdatedAt.getText().toString());
    }

    /**
     * Suggestion rows share one pool of cards: a card that an athlete row made and a coach row binds reports the coach
     * row on follow and hides the athlete's level badge; an academy card rebound for an academy without sports shows none.
     */
    @Test
    public void recycledSuggestionCardsShowTheirOwnUser() {
        Gson gson = new Gson();
        // Each follow click adds the reporting adapter, so the test can check which adapter a
        // recycled card reports to.
        List<UserSuggestionComponent.UserSuggestionAdapter> followedIn = new ArrayList<>();
        UserSuggestionComponent.UserSuggestionInteractionListeners listener = new UserSuggestionComponent.UserSuggestionInteractionListeners() {
            @Override public void onProfileClick(int adapterPosition, OtherUser suggestionData) {}
            @Override public void onFollowClick(UserSuggestionComponent.UserSuggestionAdapter adapter, int adapterPosition, OtherUser suggestionData) {
                followedIn.add(adapter);
            }
        };
        // The parent RecyclerView and its LinearLayoutManager give createViewHolder a real parent
        // to inflate cards against.
        RecyclerView parent = new RecyclerView(themed());
        parent.setLayoutManager(new LinearLayoutManager(themed()));
        // The athlete row carries a highest level, so a fresh bind should show the level badge.
        UserSuggestionComponent.UserSuggestionAdapter athletes = new UserSuggestionComponent.UserSuggestionAdapter(themed(),
                List.of(gson.fromJson("{\"_id\":\"a1\",\"name\":\"Asha\",\"category\":826,\"highestAthleteLevel\":\"national\"}", OtherUser.class)),
                listener, UserCategory.ATHLETE);
        // The coach row has no highestAthleteLevel, so binding it should hide the badge.
        UserSuggestionComponent.UserSuggestionAdapter coaches = new UserSuggestionComponent.UserSuggestionAdapter(themed(),
                List.of(gson.fromJson("{\"_id\":\"c1\",\"name\":\"Kiran\",\"category\":751}", OtherUser.class)),
                listener, UserCategory.COACH);
        // A holder made by the athlete adapter with view type 0 is reused below by the coach
        // adapter, as if both rows drew from one pool of cards.
        RecyclerView.ViewHolder card = athletes.createViewHolder(parent, 0);
        // This first bind sets the state that the coach bind must later clear.
        athletes.bindViewHolder(card, 0);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.text_participation_level).getVisibility());
        // The coach adapter binds the card the athlete adapter made, with no new inflation.
        coaches.bindViewHolder(card, 0);
        // The follow tap must reach the coach adapter's listener, not the one wired when the
        // athlete adapter created the card.
        card.itemView.findViewById(R.id.text_follow_button).performClick();
        // assertSame checks identity, so an equal but different adapter would fail.
        assertSame(coaches, followedIn.get(0));
        // The coach has no level, so the badge the athlete bind made visible must be GONE.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.text_participation_level).getVisibility());

        // The first academy lists one sport and the second lists none, so binding the second after
        // the first tests that the sports list is cleared.
        UserSuggestionComponent.UserSuggestionAdapter academies = new UserSuggestionComponent.UserSuggestionAdapter(themed(),
                List.of(gson.fromJson("{\"_id\":\"s1\",\"name\":\"Smash\",\"category\":695,\"preferredSports\":[\"fitness\"]}", OtherUser.class),
                        gson.fromJson("{\"_id\":\"s2\",\"name\":\"Rally\",\"category\":695}", OtherUser.class)),
                listener, UserCategory.ACADEMY);
        // View type 1 is used for the academy card.
        RecyclerView.ViewHolder academy = academies.createViewHolder(parent, 1);
        academies.bindViewHolder(academy, 0);
        // Binding row 1 after row 0 on the same holder means leftover sport avatars from row 0
        // would show.
        academies.bindViewHolder(academy, 1);
        // The inner sports RecyclerView must report zero items once it is bound to the academy
        // with no sports.
        assertEquals(0, ((RecyclerView) academy.itemView.findViewById(R.id.sports_avatar_view)).getAdapter().getItemCount());
    }

    /** Codes a newer server sends that the app does not know: the sport gets no icon and the level no badge. */
    @Test
    public void suggestionCardsSkipUnknownSportAndLevelCodes() {
        Gson gson = new Gson();
        UserSuggestionComponent.UserSuggestionInteractionListeners listener = new UserSuggestionComponent.UserSuggestionInteractionListeners() {
            @Override public void onProfileClick(int adapterPosition, OtherUser suggestionData) {}
            @Override public void onFollowClick(UserSuggestionComponent.UserSuggestionAdapter adapter, int adapterPosition, OtherUser suggestionData) {}
        };
        RecyclerView parent = new RecyclerView(themed());
        parent.setLayoutManager(new LinearLayoutManager(themed()));
        // Both athletes have a level; the second one's code is the one this test treats as
        // unknown.
        UserSuggestionComponent.UserSuggestionAdapter athletes = new UserSuggestionComponent.UserSuggestionAdapter(themed(),
                List.of(gson.fromJson("{\"_id\":\"a1\",\"name\":\"Asha\",\"category\":826,\"highestAthleteLevel\":\"national\"}", OtherUser.class),
                        gson.fromJson("{\"_id\":\"a2\",\"name\":\"Ravi\",\"category\":826,\"highestAthleteLevel\":\"district\"}", OtherUser.class)),
                listener, UserCategory.ATHLETE);
        RecyclerView.ViewHolder card = athletes.createViewHolder(parent, 0);
        // The first bind runs on the same holder before the second, so a badge left visible by it
        // must be hidden again.
        athletes.bindViewHolder(card, 0);
        athletes.bindViewHolder(card, 1);
        // After the bind with the unknown level, the badge is GONE, not left showing the previous
        // athlete's level.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.text_participation_level).getVisibility());

        // Two sport codes, one known and one unknown, so only one avatar should be made.
        UserSuggestionComponent.UserSuggestionAdapter academies = new UserSuggestionComponent.UserSuggestionAdapter(themed(),
                List.of(gson.fromJson("{\"_id\":\"s1\",\"name\":\"Smash\",\"category\":695,\"preferredSports\":[\"fitness\",\"sepak_takraw\"]}", OtherUser.class)),
                listener, UserCategory.ACADEMY);
        RecyclerView.ViewHolder academy = academies.createViewHolder(parent, 1);
        academies.bindViewHolder(academy, 0);
        // One avatar shows that the unknown code was skipped, not turned into an empty or default
        // icon.
        assertEquals(1, ((RecyclerView) academy.itemView.findViewById(R.id.sports_avatar_view)).getAdapter().getItemCount());
    }

    /** Explore's athlete, event and question cards skip a sport or level code the app does not know, as the suggestions do. */
    @Test
    public void exploreCardsSkipUnknownSportAndLevelCodes() {
        Gson gson = new Gson();
        RecyclerView parent = new RecyclerView(themed());
        parent.setLayoutManager(new LinearLayoutManager(themed()));
        // The athlete arrives nested under "user_id" with an unknown interest and an unknown
        // level, and its value is a string.
        ExploreAthletesComponent.ExploreAthleteListAdapter athletes = new ExploreAthletesComponent.ExploreAthleteListAdapter(
                List.of(gson.fromJson("{\"user_id\":{\"_id\":\"a1\",\"name\":\"Ravi\",\"category\":826,\"interests\":[\"sepak_takraw\"],"
                        + "\"highestAthleteLevel\":\"district\"},\"current_athlete_value\":\"1200\"}", Models.ExploreAthleteModel.class)),
                new ExploreAthletesComponent.InteractionListener() {
                    @Override public void onExploreAllAthleteClick(int adapterPosition) {}
                    @Override public void onExploreProfileClick(int adapterPosition, Models.ExploreAthleteModel exploreAthleteModel) {}
                });
        RecyclerView.ViewHolder athlete = athletes.createViewHolder(parent, 0);
        // The cast is needed because this adapter's bindViewHolder takes its own holder type.
        athletes.bindViewHolder((ExploreAthletesComponent.ExploreAthleteListAdapter.ExploreAthleteListViewHolder) athlete, 0);
        // The sport label, the level label and the dot between them are all GONE, so no separator
        // is left with nothing on either side.
        assertEquals(View.GONE, athlete.itemView.findViewById(R.id.text_athlete_sport).getVisibility());
        assertEquals(View.GONE, athlete.itemView.findViewById(R.id.text_athlete_participation_level).getVisibility());
        assertEquals(View.GONE, athlete.itemView.findViewById(R.id.dot_separators).getVisibility());

        // The event lists one known and one unknown sport, so its avatar list should hold exactly
        // one item.
        EventComponent.EventListComponentAdapter events = new EventComponent.EventListComponentAdapter(themed(),
                List.of(gson.fromJson("{\"_id\":\"e1\",\"title\":\"Open\",\"eventStartDate\":\"2026-01-10T00:00:00.000Z\","
                        + "\"sports\":[\"fitness\",\"sepak_takraw\"]}", EventItemModel.class)),
                (adapterPosition, event) -> {});
        // The view type is taken from getItemViewType(0), so the holder matches what the adapter
        // would use for that row.
        RecyclerView.ViewHolder event = events.createViewHolder(parent, events.getItemViewType(0));
        events.bindViewHolder(event, 0);
        assertEquals(1, ((RecyclerView) event.itemView.findViewById(R.id.sports_avatar_view)).getAdapter().getItemCount());

        AskMeQuestionComponent.AskMeQuestionListAdapter questions = new AskMeQuestionComponent.AskMeQuestionListAdapter(
                List.of(gson.fromJson("{\"_id\":\"q1\",\"question\":\"How?\",\"createdAt\":\"2026-01-10T00:00:00.000Z\","
                        + "\"postedBy\":{\"_id\":\"a1\",\"name\":\"Ravi\",\"category\":826,\"interests\":[\"sepak_takraw\"]}}", AskMeQuestion.class)),
                new AskMeQuestionComponent.AskMeComponentInteractionListener() {
                    @Override public void onAskMeProfileClick(int adapterPosition, String userId, int userCategory) {}
                    @Override public void onAskMeQuestionClick(int adapterPosition, AskMeQuestion askMeQuestion) {}
                    @Override public void onReplyButtonOnClick(int position, AskMeQuestion askMeQuestion) {}
                    @Override public void onSeeAllQuestionOnClick() {}
                });
        // The author's only interest is an unknown code.
        AskMeQuestionComponent.AskMeQuestionListAdapter.ViewHolder question = questions.createViewHolder(parent, questions.getItemViewType(0));
        questions.bindViewHolder(question, 0);
        // With no usable sport, the author line falls back to the category name from the ATHLETE
        // string resource, resolved through the same themed context.
        assertEquals(themed().getString(UserCategory.ATHLETE.getCategoryNameResource()),
                ((TextView) question.itemView.findViewById(R.id.text_author_sport_or_category)).getText().toString());
    }

    /**
     * Each call wraps the application in a new ContextThemeWrapper with R.style.AppTheme, so
     * inflated views resolve theme attributes that the bare application context does not carry.
     */
    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }
}
