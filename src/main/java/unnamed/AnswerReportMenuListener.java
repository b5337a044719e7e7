/*
 * Handles a menu choice on an answer by sending an Analytics report event when the item id is 1.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import in.co.caltazo.caltazo.askme.models.AskMeAnswer;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.core.app.Analytics;

/**
 * Menu on someone else's answer: item 1 reports it.
 */
public class AnswerReportMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final AskMeAnswer answer;
    public final AskMeQuestionDetailsActivity activity;

    public AnswerReportMenuListener(int position, AskMeAnswer answer, AskMeQuestionDetailsActivity activity) {
        this.position = position;
        this.answer = answer;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
            Analytics.INSTANCE.askMeReport();
        }
        // Every item is reported as handled, whatever its id.
        return true;
    }
}
