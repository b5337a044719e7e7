/*
 * Callable run by the notification screen's executor. It returns the stored notifications from the
 * app database's notification DAO.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.core.database.notifications.NotificationModel;
import in.co.caltazo.caltazo.ui.fragments.NotificationFragment;

/**
 * NotificationFragment's load task, run on its executor: the stored notifications, newest first.
 */
public class LoadNotificationsCallable implements Callable<List<NotificationModel>> {
    public final NotificationFragment fragment;
    public final int kind;

    public LoadNotificationsCallable(NotificationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public List<NotificationModel> call() {
        // requireContext throws if the fragment is detached when the task runs, which on an
        // executor can be after the task was submitted.
        return AppDatabase.Companion.getInstance(fragment.requireContext()).notificationDao().getAll();
    }
}
