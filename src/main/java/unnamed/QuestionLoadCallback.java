/*
 * Runs when the question arrives. It stores the question on the activity, binds it, asks
 * AnswersScrollListener for the next page of answers, then may add one suggestion section based on
 * the activity's questionBucket. The answers are requested on every call, while suggestions are
 * added at most once.
 */
package unnamed;

import androidx.core.util.Consumer;

import in.co.caltazo.caltazo.askme.models.AskMeQuestion;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;

/**
 * AskMeAPI.loadQuestionById on the question screen: shows the question, starts its answers and,
 * for a question to coaches, academies, nutritionists or physiotherapists, suggests such people.
 */
public class QuestionLoadCallback implements Consumer<AskMeQuestion> {
    public final AskMeQuestionDetailsActivity activity;

    public QuestionLoadCallback(AskMeQuestionDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void accept(AskMeQuestion question) {
        // A response arriving after the activity began finishing is dropped.
        if (activity.isFinishing()) return;
        activity.question = question;
        activity.bindQuestion(question);
        AnswersScrollListener.loadNextPage(activity);
        // No suggestions without a bucket, and none if the sponsor suggestions list already has an
        // adapter, so a second load does not add them again.
        if (activity.questionBucket == null || activity.sponsorSuggestionsRecycler.getAdapter() != null) return;
        // A String switch compares with equals, so it is case-sensitive. Any bucket other than
        // these four shows no suggestions.
        switch (activity.questionBucket) {
            case "coach":
                suggest(UserCategory.COACH, activity.coachSuggestionsAdapter);
                break;
            case "academy":
                suggest(UserCategory.ACADEMY, activity.academySuggestionsAdapter);
                break;
            case "nutritionist":
                suggest(UserCategory.NUTRITIONIST, activity.nutritionistSuggestionsAdapter);
                break;
            case "physiotherapist":
                suggest(UserCategory.PHYSIOTHERAPIST, activity.physiotherapistSuggestionsAdapter);
                break;
            default:
        }
    }

    /**
     * Takes the section's numeric code, title and summary from the category and passes them, with
     * the adapter, to showSuggestions.
     */
    private void suggest(UserCategory category, in.co.caltazo.caltazo.suggestions.recycler.FeedSuggestionsItemsAdapter adapter) {
        activity.showSuggestions(category.getCategoryNumericCode(), activity.getString(category.getCategoryNameResource()),
                activity.getString(category.getCategorySummaryResource()), adapter);
    }
}
