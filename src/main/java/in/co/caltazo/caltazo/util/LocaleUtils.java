package in.co.caltazo.caltazo.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.app.CaltaZo;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Builds the app locale from the stored language preference, always paired with country "IN", and
 * pushes it to the JVM default, CaltaZo and the resources.
 */
public class LocaleUtils {

    /**
     * Changes the application resources' configuration in place, so lookups through the
     * application context switch language. The CaltaZo formatters are rebuilt so that currency
     * and number output match.
     */
    public static void applyLocalizedChanges(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        Resources resources = applicationContext.getResources();

        Configuration configuration = resources.getConfiguration();
        Locale language = getLocaleFromPref();
        configuration.setLocale(language);
        Locale.setDefault(language);

        CaltaZo.Companion.setDefaultAppLocale(language);
        CaltaZo.Companion.setCurrencyFormatter(NumberFormat.getCurrencyInstance(language));
        CaltaZo.numberFormatter = NumberFormat.getNumberInstance(language);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @NonNull
    public static Locale getLocaleFromPref() {
        // For example, a preference of "hi" gives the locale hi_IN.
        return localeBuild(AppPreferenceManager.INSTANCE
                .getLanguagePreference(), "IN");
    }

    @NonNull
    public static Locale localeBuild(@NonNull String language, @NonNull String country) {
        return new Locale(language, country);
    }

    @NonNull
    public static Context getLocalizedContext(@NonNull Context context) {
        Locale language = getLocaleFromPref();
        Locale.setDefault(language);

        CaltaZo.Companion.setDefaultAppLocale(language);
        CaltaZo.Companion.setCurrencyFormatter(NumberFormat.getCurrencyInstance(language));
        CaltaZo.numberFormatter = NumberFormat.getNumberInstance(language);

        Configuration config = new Configuration();
        config.setLocale(language);

        Configuration systemConfiguration = context.getResources().getConfiguration();
        String systemLocale = systemConfiguration.locale.toString();

        // Compares Locale.toString values, e.g. "en_IN".
        if (systemLocale.equals(language.toString())) {
            // Everything is in sync with the system language, nothing to do here.
        } else {
            // Obtain a localized context.
            context = context.createConfigurationContext(config);
        }

        return context;
    }

    @NonNull
    public static Configuration getLocalizedConfig() {
        Configuration config = new Configuration();
        config.setLocale(getLocaleFromPref());
        return config;
    }

}
