/*
 * Sends one screen view to Firelytics, with both name and class, and to MixpanelAnalytics, with
 * the name only. Every public method funnels into logScreenView. A screen can therefore call
 * whichever method name it already uses, and both sinks still get the same event.
 */
package unnamed;

import in.co.caltazo.caltazo.core.app.Firelytics;
import in.co.caltazo.caltazo.core.app.MixpanelAnalytics;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

/**
 * Logs one view of a screen to both analytics sinks, as ScreenAnalytics.logScreenViewEvent does;
 * screens that override that method call this instead. The names are the callers' own.
 */
public final class ScreenAnalyticsLogger {
    /**
     * The private constructor blocks instances; only the static methods are meant to be used.
     */
    private ScreenAnalyticsLogger() {
    }

    public static void logScreenView(ScreenAnalytics screen) {
        Firelytics.logScreenViewEvent(screen.getScreenName(), screen.getScreenClass());
        MixpanelAnalytics.INSTANCE.screenView(screen.getScreenName());
    }

    public static void logScreenViewEvent(ScreenAnalytics screen) {
        logScreenView(screen);
    }

    public static void sendScreenView(ScreenAnalytics screen) {
        logScreenView(screen);
    }

    public static void sendScreenViewEvent(ScreenAnalytics screen) {
        logScreenView(screen);
    }

    public static void logAppScreenView(ScreenAnalytics screen) {
        logScreenView(screen);
    }

    public static void logScreenLaunchEvent(ScreenAnalytics screen) {
        logScreenView(screen);
    }
}
