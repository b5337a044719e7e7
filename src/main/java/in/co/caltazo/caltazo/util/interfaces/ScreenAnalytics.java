/*
 * Lets a screen supply its name and class once and report a screen view to both Firelytics and
 * MixpanelAnalytics through the default logScreenViewEvent.
 */
package in.co.caltazo.caltazo.util.interfaces;

import in.co.caltazo.caltazo.core.app.Firelytics;
import in.co.caltazo.caltazo.core.app.MixpanelAnalytics;

public interface ScreenAnalytics {
    String getScreenName();
    String getScreenClass();

    default void logScreenViewEvent() {
        Firelytics.logScreenViewEvent(getScreenName(), getScreenClass());
        MixpanelAnalytics.INSTANCE.screenView(getScreenName());
    }
}
