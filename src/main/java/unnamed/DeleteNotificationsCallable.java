/*
 * Builds a typed copy of the fragment's notifications, casting each one, and deletes exactly those
 * rows through the app database's notification DAO; it returns null as a Callable<Void> must.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.core.database.notifications.NotificationModel;
import in.co.caltazo.caltazo.ui.fragments.NotificationFragment;

/**
 * NotificationFragment's clear button task, run on its executor: deletes every listed notification.
 */
public class DeleteNotificationsCallable implements Callable<Void> {
    public final NotificationFragment fragment;

    public DeleteNotificationsCallable(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void call() {
        List<NotificationModel> listed = new ArrayList<>();
        // An element that is not a NotificationModel throws ClassCastException here, before any
        // row is deleted.
        for (Object item : fragment.notifications) listed.add((NotificationModel) item);
        AppDatabase.Companion.getInstance(fragment.requireContext()).notificationDao().deleteAll(listed);
        return null;
    }
}
