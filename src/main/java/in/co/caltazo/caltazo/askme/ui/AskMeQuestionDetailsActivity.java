/*
 * Shows one Ask Me question with its paged answers, a suggestions panel and a campaign list.
 * onCreate checks for an active session, resolves the question id from an in-app extra or a
 * checked deeplink, binds the views and adapters, then calls refresh. refresh resets answer paging
 * and asks AskMeAPI for the question by id, handing it a callback that holds this activity.
 * bindQuestion fills the header views from a loaded question. Answer actions from the adapter
 * (long-press menus, edit, delete, vote, author profile) arrive through the listener interface and
 * go to AskMeAPI or a dialog, with callbacks that carry the answer's list position.
 */
package in.co.caltazo.caltazo.askme.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.askme.adapter.AskMeAnswersAdapter;
import in.co.caltazo.caltazo.askme.adapter.OnAnswerInteractionListener;
import in.co.caltazo.caltazo.askme.models.AnswerVoteModel;
import in.co.caltazo.caltazo.askme.models.AskMeAnswer;
import in.co.caltazo.caltazo.askme.models.AskMeQuestion;
import in.co.caltazo.caltazo.authentication.GuestUserBottomSheet;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.crypto.Base64Utils;
import in.co.caltazo.caltazo.core.data.api.volley.AskMeAPI;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter;
import in.co.caltazo.caltazo.ui.adapters.CampaignListingsAdapter;
import in.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.IntentUtils;
import in.co.caltazo.caltazo.util.TextUtils;
import in.co.caltazo.caltazo.util.UIUtils;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.ActiveSessionAccessor;
import unnamed.ActivityClickListener;
import unnamed.AnswerDeleteCallback;
import unnamed.AnswerEditCallback;
import unnamed.AnswerEditDeleteMenuListener;
import unnamed.AnswerReportMenuListener;
import unnamed.AnswerVoteCallback;
import unnamed.AnswersScrollListener;
import unnamed.AuthorNameClickListener;
import unnamed.CampaignClickCallback;
import unnamed.ProfileClickListener;
import unnamed.QuestionLoadCallback;
import unnamed.QuestionMenuClickListener;
import unnamed.RefreshListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.SeeAllClickListener;
import unnamed.UserSuggestionsCallback;

public class AskMeQuestionDetailsActivity extends SessionActivity
        implements OnAnswerInteractionListener, ScreenAnalytics {

  /**
   * Zero spacing passed to SpaceItemDecoration for the two sides of the sponsor suggestions that
   * get no gap.
   */
  public static final int DEFAULT_VALUE = 0;

  public AskMeAnswersAdapter answersAdapter;

  public CampaignListingsAdapter campaignAdapter;

  public TextView seeAllLabel;

  /**
   * The same list instance is handed to campaignAdapter in onCreate, so items must be changed in
   * place, not by replacing the list.
   */
  public final ArrayList campaigns = new ArrayList<>();

  public TextView suggestionsLabel;

  public ImageButton questionMenuButton;

  public LinearLayout suggestionsLayout;
  public RecyclerView sponsorSuggestionsRecycler;
  /**
   * Created in onCreate and shared with answersAdapter; refresh clears it in place, so the adapter
   * keeps seeing the same list.
   */
  public ArrayList answers;
  /**
   * One list shared by all four suggestion adapters, so whichever adapter is attached shows the
   * current contents.
   */
  public final ArrayList suggestionItems = new ArrayList<>();
  public FeedSuggestionsItemsAdapter coachSuggestionsAdapter;
  public FeedSuggestionsItemsAdapter academySuggestionsAdapter;
  public FeedSuggestionsItemsAdapter nutritionistSuggestionsAdapter;
  public FeedSuggestionsItemsAdapter physiotherapistSuggestionsAdapter;
  /**
   * Paging counters start at 1; refresh puts answersPage back to 1, while suggestionsPage and
   * campaignPage are never reset here.
   */
  public int suggestionsPage = 1;
  public int answersPage = 1;
  /**
   * Loading flags for answer paging; refresh clears answersLoaded so more pages can be fetched
   * again.
   */
  public boolean answersLoading = false;
  public boolean answersLoaded = false;
  public SocialTextView questionText;
  public TextView createdAtView;
  public ResizableDrawableTextView questionAuthorName;
  public TextView answerCountView;
  public TextView sportsLabel;
  public TextView authorLevelLabel;
  public View dotView;
  public ShapeableImageView profilePic;
  public ImageView noContentIllustration;
  public RecyclerView answersRecycler;
  public SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Stays null until bindQuestion sees a non-empty bucket; an empty bucket on a later bind keeps
   * the earlier value.
   */
  public String questionBucket = null;
  public TextView suggestionsSubtitle;
  /**
   * Starts at 1 and is passed as the first count argument to getUserSuggestions in
   * showSuggestions.
   */
  public int suggestionsPageSize = 1;
  public int campaignPage = 1;
  public boolean campaignsLoading = false;

  public String questionId;
  public ExploreViewModel exploreViewModel;

  public AskMeQuestion question;

  @NonNull
  public static Intent getStartIntent(@NonNull Context context, @NonNull String questionId) {
    Intent intent = new Intent(context, AskMeQuestionDetailsActivity.class);
    intent.putExtra("x_askme_question_id", questionId);
    return intent;
  }

  /**
   * Parse the intent
   *
   * @throws InsufficientDataException If not enough data was found
   */
  public final void parseIntent() throws InsufficientDataException {
    if (getIntent() == null) {
      throw new InsufficientDataException("intent is null");
    }
    // An extra takes priority, even if the intent also carries ACTION_VIEW data.
    if (getIntent().hasExtra("x_askme_question_id")) { // from application
      questionId = getIntent().getStringExtra("x_askme_question_id");
      // check if all data was found
      if (questionId == null || questionId.isEmpty()) {
        throw new InsufficientDataException("askme question id is null or empty");
      }
    } else { // from deeplink
      // Only ACTION_VIEW intents are read as deeplinks; any other action with no extra is
      // rejected.
      if (getIntent().getAction() != null
          && getIntent().getAction().equals(Intent.ACTION_VIEW)) { // deeplink
        if (getIntent().getData() == null)
          throw new InsufficientDataException("uri is null");
        Uri uri = getIntent().getData();
        // Both scheme and host must be present and in the configured allow sets, so an unknown
        // scheme or host fails even with a good path.
        if (uri.getScheme() == null || uri.getHost() == null
            || !AppConfiguration.VALID_DEEPLINK_SCHEMES.contains(uri.getScheme())
            || !AppConfiguration.VALID_DEEPLINK_HOSTS.contains(uri.getHost())) {
          throw new InsufficientDataException("no valid host or scheme found");
        }
        // expected path: /askme/question/{base64 encoded id}
        if (uri.getPath() == null || !uri.getPath().startsWith("/askme/question")) {
          throw new InsufficientDataException("no valid path found");
        }

        // The id is the third path segment, decoded from Base64: a path of /askme/question/abc
        // gives segments askme, question, abc, and index 2 selects abc. A path with no third
        // segment throws here, and onCreate's catch of any Exception logs it.
        questionId = Base64Utils.INSTANCE.fromBase64(uri.getPathSegments().get(2));

        if (questionId == null || questionId.isEmpty()) {
          throw new InsufficientDataException("askme question id is null or empty");
        }
      } else {
        throw new InsufficientDataException("no valid data found to continue");
      }
    }

  }

  /**
   * Refresh the answer list
   */
  public final void refresh() {
    answersPage = 1;
    answersLoaded = false;
    answers.clear();
    // The adapter is notified right after clearing, so the RecyclerView never holds positions past
    // the emptied list.
    answersAdapter.notifyDataSetChanged();
    // The spinner is turned on here; turning it off is left to the load callback.
    swipeRefreshLayout.setRefreshing(true);

    // load question details
    AskMeAPI.INSTANCE.loadQuestionById(
        this, questionId, new QuestionLoadCallback(this, 0));
  }

  /**
   * Fills the header from a loaded question and also stores its bucket for later analytics calls
   * in onAnswerVote.
   */
  public final void bindQuestion(AskMeQuestion question) {
    // A load that finishes after the activity started closing is ignored, so views of a closing
    // activity are not touched.
    if (isFinishing())
      return;

    profilePic.setOnClickListener(new ProfileClickListener(this, question));
    // set image to the image view
    Glide.with(AskMeQuestionDetailsActivity.this)
        .load(question.getQuestionAuthor().getProfilePic())
        .placeholder(R.drawable.icon_avatar_athlete)
        .into(profilePic);

    questionAuthorName.setText(question.getQuestionAuthor().getName());

    if (question.getQuestionAuthor().getIsUserAccountVerified()) {
      questionAuthorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_verified_profile, 0);
    } else {
      // Clearing all four drawables matters on a re-bind after refresh, so an icon left from an
      // earlier bind does not stay.
      questionAuthorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    questionText.setText(question.getQuestion());
    // The creation time is formatted relative to the current clock, converting the ISO date string
    // to a timestamp first.
    createdAtView.setText(
        DateTimeUtils.microFormatDateWithStandardFormat(
            this,
            DateTimeUtils.getTimeStampFromISODate(question.getCreatedAt()),
            System.currentTimeMillis()));
    questionAuthorName.setOnClickListener(new AuthorNameClickListener(this, question));
    // A zero count uses the fixed no-answers string; any other count is put into the format string
    // with the app locale, e.g. 3 gives that string with 3 filled in.
    if (question.getAnswerCount() == 0) {
      answerCountView.setText(R.string.activity_detailed_question_no_answers_label);
    } else {
      answerCountView.setText(
          String.format(
              CaltaZo.getLocale(),
              getString(R.string.activity_detailed_question_format_answers),
              question.getAnswerCount()));
    }
    // set question bucket
    if (question.getQuestionBucket() != null && !question.getQuestionBucket().isEmpty()) {
      questionBucket = question.getQuestionBucket();
    }

    // category code 826 shows the author's sport and athlete level
    if (question.getQuestionAuthor().getCategory() == 826) {
      // display sport
      if (question.getQuestionAuthor().getPrimarySport() != null
          && !question.getQuestionAuthor().getPrimarySport().isEmpty()) {
        sportsLabel.setText(
            TextUtils.toTitleCase(
                question.getQuestionAuthor()
                    .getPrimarySport()
                    .replace("_", " ")));
      } else {
        sportsLabel.setText(
            UserCategory.Companion.getDisplayString(question.getQuestionAuthor().getCategory()));
      }

      // check if current athlete level is present to show
      if (question.getQuestionAuthor().getHighestAthleteLevel() != null
          && !question.getQuestionAuthor().getHighestAthleteLevel().isEmpty()) {
        authorLevelLabel.setText(
            TextUtils.toTitleCase(question.getQuestionAuthor().getHighestAthleteLevel()));
        dotView.setVisibility(View.VISIBLE);
        authorLevelLabel.setVisibility(View.VISIBLE);
      } else {
        dotView.setVisibility(View.GONE);
        authorLevelLabel.setVisibility(View.GONE);
      }
    } else {
      // Other categories show only the category display string, with the level and dot hidden.
      sportsLabel.setText(
          UserCategory.Companion.getDisplayString(question.getQuestionAuthor().getCategory()));
      authorLevelLabel.setVisibility(View.GONE);
      dotView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returns before setContentView when there is no active session, so no views are bound in that
    // case.
    if (notHasActiveSession())
      return;

    setContentView(R.layout.activity_detailed_single_question);

    // On a parse failure the layout is shown but nothing is bound or loaded; the activity is not
    // finished here.
    try {
      parseIntent();
    } catch (Exception e) {
      Log.e("AskMeQuestionDetailsActivity", "onCreate: Intent parsing error", e);
      return;
    }

    exploreViewModel = new ViewModelProvider(this).get(ExploreViewModel.class);

    setToolbarTitle(getString(R.string.activity_detailed_question_toolbar_title));

    profilePic = findViewById(R.id.profilePic);
    LinearLayout quesCoordinatorLayout = findViewById(R.id.questionLayout);
    answerCountView = findViewById(R.id.answerCount);
    createdAtView = findViewById(R.id.createdAt);
    questionText = findViewById(R.id.question);
    questionText.setLinkHashtag(false);
    questionAuthorName = findViewById(R.id.quesName);

    sportsLabel = findViewById(R.id.sports);

    dotView = findViewById(R.id.dot);
    // The separator dot gets a rounded background whose radius is 1.5dp converted to pixels for
    // this screen.
    dotView.setBackground(
        UIUtils.getRoundedBackground(Color.parseColor("#287DA8"), UIUtils.dpToPx(dotView.getContext(), 1.5f)));

    authorLevelLabel = findViewById(R.id.author_level);

    NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
    questionMenuButton = findViewById(R.id.question_menu);

    // The listener gets this activity and the value 0.
    questionMenuButton.setOnClickListener(new QuestionMenuClickListener(this, 0));

    noContentIllustration = findViewById(R.id.no_content_illustration);
    swipeRefreshLayout = findViewById(R.id.answerRefreshLayout);
    // These listeners are field initializers, so they already exist when onCreate attaches them.
    swipeRefreshLayout.setOnRefreshListener(refreshListener);
    ExtendedFloatingActionButton fabCreate = findViewById(R.id.fabCreateAnswer);
    fabCreate.setOnClickListener(createAnswerClickListener);

    answersRecycler = findViewById(R.id.answerRecycler);
    // reverseLayout is true, so the first item in answers is laid out at the bottom of the list
    // and later items appear above it.
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
    answersRecycler.setLayoutManager(linearLayoutManager);
    AnswersScrollListener answersScrollListener = new AnswersScrollListener(this, linearLayoutManager);
    // Paging is driven by the outer NestedScrollView's scroll, not the RecyclerView's, because the
    // list scrolls inside that view.
    nestedScrollView.setOnScrollChangeListener(answersScrollListener);
    answers = new ArrayList<>();
    answersAdapter = new AskMeAnswersAdapter(this, answers, this);
    answersRecycler.setAdapter(answersAdapter);

    suggestionsLayout = findViewById(R.id.layout_suggestions);
    suggestionsLabel = findViewById(R.id.textView_label_suggestions);
    seeAllLabel = findViewById(R.id.textView_label_see_all);
    suggestionsSubtitle = findViewById(R.id.textView_label_suggestions_subtitle);
    sponsorSuggestionsRecycler = findViewById(R.id.recyclerView_sponsor_suggestions);
    sponsorSuggestionsRecycler.setLayoutManager(
        new LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL,
            false));
    // Gaps of 8dp, rounded to whole pixels, go in the first and third positions and DEFAULT_VALUE
    // goes in the others.
    sponsorSuggestionsRecycler.addItemDecoration(
        new SpaceItemDecoration(Math.round(UIUtils.dpToPx(this, 8)),
            DEFAULT_VALUE,
            Math.round(UIUtils.dpToPx(this, 8)),
            DEFAULT_VALUE));

    // The active session is read once here and passed to every suggestion adapter.
    SessionV2 activeSession = ActiveSessionAccessor.getActiveSession(new ViewModelProvider(this).get(SessionViewModel.class));
    // The four adapters differ only in their category code; all show the shared suggestionItems
    // list.
    this.coachSuggestionsAdapter = new FeedSuggestionsItemsAdapter(
        this.suggestionItems,
        this,
        UserCategory.COACH.getCategoryNumericCode(),
        activeSession);
    this.academySuggestionsAdapter = new FeedSuggestionsItemsAdapter(
        this.suggestionItems,
        this,
        UserCategory.ACADEMY.getCategoryNumericCode(),
        activeSession);
    this.nutritionistSuggestionsAdapter = new FeedSuggestionsItemsAdapter(
        this.suggestionItems,
        this,
        UserCategory.NUTRITIONIST.getCategoryNumericCode(),
        activeSession);
    this.physiotherapistSuggestionsAdapter = new FeedSuggestionsItemsAdapter(
        this.suggestionItems,
        this,
        UserCategory.PHYSIOTHERAPIST.getCategoryNumericCode(),
        activeSession);

    this.campaignAdapter = new CampaignListingsAdapter(
        this, campaigns, new CampaignClickCallback(this));

    // The create-answer hint shows only once: the preference flag is set right after the hint is
    // shown, so it stays off even if the hint is dismissed at once.
    if (!AppPreferenceManager.INSTANCE.getDetailedSingleQuestionActivityTutorial()) {
      TapTargetView.showFor(this,
          UIUtils.genTapTarget(findViewById(R.id.fabCreateAnswer),
              getString(R.string.askme_feature_discovery_item_create_answer_title),
              getString(R.string.askme_feature_discovery_item_create_answer_description)).tintTarget(false));
      AppPreferenceManager.INSTANCE.setDetailedSingleQuestionActivityTutorial(true);
    }
    refresh();
  }

  /**
   * Makes the suggestions panel visible with the given texts and asks the explore view model for
   * users of the category matching suggestionType.
   */
  public final void showSuggestions(final int suggestionType,
      final String title,
      final String subtitle,
      final FeedSuggestionsItemsAdapter adapter) {
    seeAllLabel.setVisibility(View.VISIBLE);

    suggestionsLabel.setText(title);
    suggestionsSubtitle.setText(subtitle);
    seeAllLabel.setOnClickListener(new SeeAllClickListener(this, suggestionType));
    suggestionsLayout.setVisibility(View.VISIBLE);

    sponsorSuggestionsRecycler.setVisibility(View.VISIBLE);
    // Only the first adapter passed is attached; later calls leave that one in place, though the
    // callback still gets the adapter passed in that call.
    if (this.sponsorSuggestionsRecycler.getAdapter() == null) {
      this.sponsorSuggestionsRecycler.setAdapter(adapter);
    }

    this.exploreViewModel.getUserSuggestions(
        UserCategory.Companion.fromNumericCode(suggestionType),
        suggestionsPageSize,
        10,
        new UserSuggestionsCallback(this, adapter, title));
  }

  @Override
  public void onItemClick(int position, AskMeAnswer answer, View view) {

  }

  @Override
  public void onLongClick(int position, AskMeAnswer answer, View view) {
    if (getActiveUser().get_id().equalsIgnoreCase(answer.getUser().get_id())) {
      PopupMenu popupMenu = new PopupMenu(this, view);
      // Item id 1 means edit in this menu but report in the other one, so each menu needs its own
      // listener to read it.
      popupMenu.getMenu().add(0, 1, 1, R.string.aksme_menu_item_title_edit_answer);
      popupMenu.getMenu().add(0, 2, 2, R.string.askme_menu_item_title_delete_answer);
      popupMenu.setOnMenuItemClickListener(new AnswerEditDeleteMenuListener(position, answer, this));
      popupMenu.show();
    } else {
      PopupMenu popupMenu = new PopupMenu(this, view);
      popupMenu.getMenu().add(0, 1, 1, R.string.askme_menu_item_title_report_answer);
      popupMenu.setOnMenuItemClickListener(new AnswerReportMenuListener(position, answer, this));
      popupMenu.show();
    }
  }

  @Override
  public void onAnswerEdit(int position, AskMeAnswer askMeAnswer) {
    CreateAndEditAnswerDialog createAndEditAnswerDialog = new CreateAndEditAnswerDialog(
        this.questionId,
        this.question.getQuestion(),
        askMeAnswer,
        CreateAndEditAnswerDialog.MODE.EDIT,
        new AnswerEditCallback(this, position));
    createAndEditAnswerDialog.show(getSupportFragmentManager(), null);
  }

  @Override
  public void onAnswerDelete(int position, AskMeAnswer askMeAnswer) {
    AskMeAPI.INSTANCE.answerDelete(
        this, askMeAnswer.getId(), new AnswerDeleteCallback(this, position));
  }

  @Override
  public void onAnswerVote(int position, AskMeAnswer askMeAnswer, Integer voteType) {
    if (isGuestSession()) {
      GuestUserBottomSheet.Companion.show(getSupportFragmentManager(), null);
      return;
    }

    AnswerVoteModel answerVoteModel = new AnswerVoteModel();
    answerVoteModel.setAnswerId(askMeAnswer.getId());
    answerVoteModel.setQuestionId(questionId);

    // voteType is unboxed here, so a null value would throw; 1 is logged as an upvote and every
    // other value as a downvote.
    if (voteType == 1) {
      Analytics.INSTANCE.askMeAnswerUpVote(this.question.getQuestionBucket());
    } else {
      Analytics.INSTANCE.askMeAnswerDownVote(this.question.getQuestionBucket());
    }

    // call the api
    AskMeAPI.INSTANCE.answerUpVote(
        this,
        answerVoteModel,
        voteType,
        new AnswerVoteCallback(this, voteType, askMeAnswer, position));
  }

  @Override
  public void openAuthorProfile(int position, AskMeAnswer answer) {
    // track answer author profile click
    Analytics.INSTANCE.askMeAnswerAuthorProfile(answer.getUser().getCategory());

    startActivity(
        IntentUtils.getProfileIntent(
            this, answer.getUser().get_id(), answer.getUser().getCategory()));
  }

  @NonNull
  @Override
  public String getScreenClass() {
    return AskMeQuestionDetailsActivity.class.getSimpleName();
  }

  @NonNull
  @Override
  public String getScreenName() {
    // A fixed name, independent of the class name returned above.
    return "askme_question_details_screen";
  }

  @Override
  public final void logScreenViewEvent() {
    ScreenAnalyticsLogger.logScreenView(this);
  }

  public final RefreshListener refreshListener = new RefreshListener(this);
  public final ActivityClickListener createAnswerClickListener = new ActivityClickListener(this, 0);
}
