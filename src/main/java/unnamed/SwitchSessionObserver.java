/*
 * The context is read from the sheet on each change, so a detached sheet with a null context
 * simply ignores the result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.AccountChooserBottomSheet;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * The result of switching accounts in AccountChooserBottomSheet. Once the chosen session is the
 * active one, the open screens are told (ACTIVE_SESSION_CHANGED) and the app starts again from
 * the splash screen as the new user. A failed switch leaves the sheet open; the view model's
 * request state carries the error.
 */
public class SwitchSessionObserver implements Observer<Boolean> {
    public final AccountChooserBottomSheet sheet;
    public final int kind;

    public SwitchSessionObserver(AccountChooserBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean switched) {
        Context context = sheet.getContext();
        // Both null and false mean that no switch happened.
        if (!Boolean.TRUE.equals(switched) || context == null) {
            return;
        }
        // The local broadcast is sent before the sheet closes and the restart starts, and it
        // reaches only receivers registered in this app.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(IntentUtils.IntentFilters.ACTIVE_SESSION_CHANGED));
        // dismissAllowingStateLoss avoids an exception if the fragment's state was already saved.
        sheet.dismissAllowingStateLoss();
        // The context was captured before dismissal, so the restart does not depend on the sheet
        // still being attached.
        context.startActivity(IntentUtils.getRestartAppIntent(context));
    }
}
