/*
 * Mirrors each emitted session list into the sheet's accountSessions and redraws the adapter. The
 * sheet's list object is reused rather than replaced, so the adapter keeps reading the same list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.AccountChooserBottomSheet;
import in.co.caltazo.caltazo.core.data.models.SessionV2;

import java.util.List;

/**
 * The stored sessions for AccountChooserBottomSheet: refills the list that its adapter shows.
 */
public class SessionsObserver implements Observer<List<SessionV2>> {
    public final AccountChooserBottomSheet sheet;
    public final int kind;

    public SessionsObserver(AccountChooserBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<SessionV2> sessions) {
        sheet.accountSessions.clear();
        // A null emission leaves the list empty rather than keeping the old accounts.
        if (sessions != null) {
            sheet.accountSessions.addAll(sessions);
        }
        // The adapter is notified on every emission because the list was always cleared and
        // refilled.
        sheet.accountsAdapter.notifyDataSetChanged();
    }
}
