/*
 * Static access to the current value of SessionViewModel's active session, for callers that only
 * hold the view model. Before a value is set, the result is null.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.models.SessionV2;

/**
 * The session the view model holds as active; callers use it only once a session is loaded.
 */
public final class ActiveSessionAccessor {
    private ActiveSessionAccessor() {
    }

    public static SessionV2 getActiveSession(SessionViewModel sessionViewModel) {
        // This reads the value once and does not observe later changes.
        return sessionViewModel.getActiveSession().getValue();
    }
}
