/*
 * The constructor picks one of two roles. List rows pass the tap and the button to the interaction
 * handler. The question screen builds its own PopupMenu. Item ids 1 and 2 mean different actions
 * depending on whether the active user wrote the question, so the item handler tests own before it
 * reads the id. The question comes from activity.question at tap time, not at construction.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.askme.adapter.AskMeQuestionInteractionHandler;
import in.co.caltazo.caltazo.askme.adapter.AskMeQuestionsAdapter;
import in.co.caltazo.caltazo.askme.models.AskMeQuestion;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.askme.ui.CreateAndEditQuestionDialog;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.core.data.api.volley.AskMeAPI;

/**
 * A question's menu button. In a list it is handed to the interaction handler with the button as
 * anchor. On the question screen the author may edit (1) or delete (2) the question, anyone else
 * may report (1) or share (2) it.
 */
public class QuestionMenuClickListener implements View.OnClickListener {
    public final AskMeQuestionsAdapter adapter;
    public final AskMeQuestionsAdapter.QuestionItemViewHolder holder;
    public final AskMeQuestion question;
    public final AskMeQuestionDetailsActivity activity;

    public QuestionMenuClickListener(AskMeQuestionsAdapter adapter, AskMeQuestionsAdapter.QuestionItemViewHolder holder, AskMeQuestion question) {
        this.adapter = adapter;
        this.holder = holder;
        this.question = question;
        this.activity = null;
    }

    /**
     * Question screen role. The question field stays null, because each click reads the activity's
     * current question.
     */
    public QuestionMenuClickListener(AskMeQuestionDetailsActivity activity, int kind) {
        this.adapter = null;
        this.holder = null;
        this.question = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            // The button is passed along as the view, so the handler can anchor its own menu to
            // it.
            adapter.getQuestionInteractionHandler().onQuestionInteraction(
                    AskMeQuestionInteractionHandler.Interaction.CLICK_ITEM_MENU, holder.getBindingAdapterPosition(), question, v);
            return;
        }
        final AskMeQuestion shown = activity.question;
        // No menu appears before the question has loaded.
        if (shown == null) return;
        PopupMenu menu = new PopupMenu(activity, v);
        // A question without an author never counts as the user's own, so it gets report and
        // share.
        boolean own = shown.getQuestionAuthor() != null && activity.getActiveUser().getId().equals(shown.getQuestionAuthor().getId());
        if (own) {
            // The arguments are group 0, item id, then order. The ids repeat across the two sets,
            // and the order keeps edit above delete.
            menu.getMenu().add(0, 1, 1, R.string.askme_menu_item_title_edit_question);
            menu.getMenu().add(0, 2, 2, R.string.askme_menu_item_title_delete_question);
        } else {
            menu.getMenu().add(0, 1, 1, R.string.askme_menu_item_title_report_question);
            menu.getMenu().add(0, 2, 2, R.string.askme_menu_item_title_share_question);
        }
        // own is captured when the menu is built, so an id is always read against the set of items
        // actually shown.
        menu.setOnMenuItemClickListener(item -> {
            if (own && item.getItemId() == 1) {
                // The edit callback rebinds the screen with the edited question. It returns Unit
                // because the dialog takes a Kotlin function type.
                new CreateAndEditQuestionDialog(shown, CreateAndEditQuestionDialog.MODE.EDIT, edited -> {
                    activity.bindQuestion(edited);
                    return kotlin.Unit.INSTANCE;
                }).show(activity.getSupportFragmentManager(), null);
            } else if (own && item.getItemId() == 2) {
                AskMeAPI.INSTANCE.deleteAQuestion(activity, shown.getId(), deleted -> {
                    // Boolean.TRUE.equals also handles a null answer. The screen closes only when
                    // the deletion is confirmed, so a failure leaves it open.
                    if (Boolean.TRUE.equals(deleted)) activity.finish();
                });
            } else if (item.getItemId() == 1) {
                // Report and share only log an analytics event here.
                Analytics.INSTANCE.askMeReport();
            } else {
                Analytics.INSTANCE.askMeShareTapped();
            }
            // Returning true marks every item as handled.
            return true;
        });
        menu.show();
    }
}
