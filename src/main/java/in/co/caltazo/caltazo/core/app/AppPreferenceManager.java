/*
 * Wraps the application's SharedPreferences as a store of flags and settings shared across the
 * process. Each getter reads one key with a fixed default, and each setter writes it back through
 * an editor committed with apply(). Every boolean setter goes through saveBooleanPreference, while
 * the string, long and device-id writes build their own editor. Two key templates contain %s and
 * are completed with an account or campaign id, so each id keeps its own flag.
 */
package in.co.caltazo.caltazo.core.app;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This class manages the application-wide {@link SharedPreferences}.
 */
public class AppPreferenceManager {

    /**
     * Written once by getDeviceId and then returned unchanged, so the id stays stable until the
     * preferences are cleared.
     */
    public static final String KEY_DEVICE_ID = "device_id"; // Random UUID generated on first access.

    public static final String KEY_FLAG_FIRST_RUN = "is_app_first_run";
    /**
     * Template key: String.format replaces %s with the id, so account "42" gives a key ending in
     * ":42" and the flag is tracked per account; a null id becomes the literal text "null", which
     * all null ids then share.
     */
    public static final String KEY_FLAG_PROFILE_COMPLETION_STATUS_SHOWN = "is_profile_completeion_status_shown:%s";
    public static final String KEY_FLAG_TUTORIAL_SPORTS_APP_SHOTS_ACTIVITY = "is_sports_app_shots_activity_tutorial_done";
    public static final String KEY_LAST_DEVICE_SYNC_TIMESTAMP = "last_device_sync_timestamp";
    public static final String KEY_LANGUAGE_PREFERENCE = "language_preference";
    public static final String KEY_FIRST_RUN_LANGUAGE_PREFERENCE = "is_first_run_language_preference_shown";
    /**
     * Same %s template scheme as above, keyed by campaign id instead of account id.
     */
    public static final String KEY_FLAG_SHOULD_SHOW_CAMPAIGN_TUTORIAL_VIDEO = "should_show_campaign_tutorial_video:%s";
    public static final String KEY_FLAG_TUTORIAL_ASK_ME_ACTIVITY = "is_ask_me_activity_tutorial_done";
    public static final String KEY_FLAG_TUTORIAL_DETAILED_SINGLE_QUESTION_ACTIVITY = "is_detailed_single_question_activity_tutorial_done";
    public static final String KEY_FLAG_TUTORIAL_MY_VALUE_FRAGMENT = "is_my_value_fragment_tutorial_done";
    public static final String KEY_FLAG_TUTORIAL_USER_ADDRESSES_ACTIVITY = "is_user_addresses_activity_tutorial_done";
    public static final String KEY_FLAG_SPONSORSHIP_TERMS_SHOWN = "is_sponsorship_terms_shown";
    public static final String KEY_FLAG_TUTORIAL_SPORTS_JOBS_ACTIVITY = "is_sports_jobs_activity_tutorial_done";

    /**
     * Created when the class is first loaded, which fetches the application preferences at that
     * moment; the application object must already be able to supply them by then.
     */
    public static final AppPreferenceManager INSTANCE = new AppPreferenceManager();

    public final SharedPreferences preferences;

    /**
     * Constructor for {@link AppPreferenceManager}
     */
    public AppPreferenceManager() {
        // Each instance keeps the reference it gets here and never looks it up again on later
        // calls.
        this.preferences = CaltaZo.Companion.getApplicationPreferences();
    }

    /**
     * Shared writer for the boolean flags: apply() updates the in-memory values at once, so a
     * following get sees the new value, while the disk write happens in the background.
     */
    public final void saveBooleanPreference(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getAppFirstRunFlag() {
        // Defaults to true, so a fresh install counts as a first run until
        // setAppFirstRunFlag(false) is called.
        return this.preferences.getBoolean(KEY_FLAG_FIRST_RUN, true);
    }

    public String getDeviceId() {
        // Check if device id is in preferences, if it is then return it, else generate and store it in preferences, then return it.
        SharedPreferences preferences = this.preferences;
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        // apply() makes the new id visible to the next read right away, so later calls return this
        // same value instead of generating another.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public String getLanguagePreference() {
        // Returns "en" when no language has been saved yet.
        return this.preferences.getString(KEY_LANGUAGE_PREFERENCE, "en");
    }

    public Long getLastDeviceSyncTimestamp() {
        // The 0 default is boxed into the Long, so callers get 0 rather than null when no sync has
        // been recorded.
        return this.preferences.getLong(KEY_LAST_DEVICE_SYNC_TIMESTAMP, 0);
    }

    public boolean getProfileCompletionStatusShown(String accountId) {
        String key = String.format(KEY_FLAG_PROFILE_COMPLETION_STATUS_SHOWN, accountId);
        return this.preferences.getBoolean(key, false);
    }

    public boolean getShouldShowCampaignTutorialVideo(String campaignId) {
        String key = String.format(KEY_FLAG_SHOULD_SHOW_CAMPAIGN_TUTORIAL_VIDEO, campaignId);
        // Defaults to true: a campaign's tutorial video counts as due until its flag is set to
        // false for that same campaign id.
        return this.preferences.getBoolean(key, true);
    }

    public boolean getCaltaZoShotsActivityTutorial() {
        // Like the other tutorial flags below, false means not yet done, which is also what is
        // returned before anything is stored.
        return this.preferences.getBoolean(KEY_FLAG_TUTORIAL_SPORTS_APP_SHOTS_ACTIVITY, false);
    }

    public boolean isFirstRunLanguagePreferenceDialogShown() {
        return this.preferences.getBoolean(KEY_FIRST_RUN_LANGUAGE_PREFERENCE, false);
    }

    public void setAppFirstRunFlag(boolean firstRunFlag) {
        saveBooleanPreference(KEY_FLAG_FIRST_RUN, firstRunFlag);
    }

    public void setFirstRunLanguagePreferenceShown(boolean isShown) {
        saveBooleanPreference(KEY_FIRST_RUN_LANGUAGE_PREFERENCE, isShown);
    }

    /**
     * Must build the key from the same template and id as the matching getter, otherwise the read
     * and the write touch different keys.
     */
    public void setKeyFlagShouldShowCampaignTutorialVideo(String campaignId, boolean showTutorial) {
        String key = String.format(KEY_FLAG_SHOULD_SHOW_CAMPAIGN_TUTORIAL_VIDEO, campaignId);
        saveBooleanPreference(key, showTutorial);
    }

    public void setLanguagePreference(String languagePreference) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LANGUAGE_PREFERENCE, languagePreference);
        editor.apply();
    }

    /**
     * The Long argument is unboxed for putLong, so passing null throws NullPointerException.
     */
    public void setLastDeviceSyncTimestamp(Long timestamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_LAST_DEVICE_SYNC_TIMESTAMP, timestamp);
        editor.apply();
    }

    public void setProfileCompletionStatusShown(String accountId, boolean flag) {
        // Uses the same per-account key as getProfileCompletionStatusShown, so a flag set for one
        // account leaves the others at false.
        String key = String.format(KEY_FLAG_PROFILE_COMPLETION_STATUS_SHOWN, accountId);
        saveBooleanPreference(key, flag);
    }

    public void setCaltaZoShotsActivityTutorial(boolean showTutorial) {
        saveBooleanPreference(KEY_FLAG_TUTORIAL_SPORTS_APP_SHOTS_ACTIVITY, showTutorial);
    }

    public boolean getAskMeActivityTutorial() {
        return this.preferences.getBoolean(KEY_FLAG_TUTORIAL_ASK_ME_ACTIVITY, false);
    }

    public void setAskMeActivityTutorial(boolean tutorialDone) {
        saveBooleanPreference(KEY_FLAG_TUTORIAL_ASK_ME_ACTIVITY, tutorialDone);
    }

    public boolean getDetailedSingleQuestionActivityTutorial() {
        return this.preferences.getBoolean(KEY_FLAG_TUTORIAL_DETAILED_SINGLE_QUESTION_ACTIVITY, false);
    }

    public void setDetailedSingleQuestionActivityTutorial(boolean tutorialDone) {
        saveBooleanPreference(KEY_FLAG_TUTORIAL_DETAILED_SINGLE_QUESTION_ACTIVITY, tutorialDone);
    }

    public boolean getMyValueFragmentTutorial() {
        return this.preferences.getBoolean(KEY_FLAG_TUTORIAL_MY_VALUE_FRAGMENT, false);
    }

    public void setMyValueFragmentTutorial(boolean tutorialDone) {
        saveBooleanPreference(KEY_FLAG_TUTORIAL_MY_VALUE_FRAGMENT, tutorialDone);
    }

    public boolean getUserAddressesActivityTutorial() {
        return this.preferences.getBoolean(KEY_FLAG_TUTORIAL_USER_ADDRESSES_ACTIVITY, false);
    }

    public void setUserAddressesActivityTutorial(boolean tutorialDone) {
        saveBooleanPreference(KEY_FLAG_TUTORIAL_USER_ADDRESSES_ACTIVITY, tutorialDone);
    }

    public boolean getSponsorshipTermsShown() {
        return this.preferences.getBoolean(KEY_FLAG_SPONSORSHIP_TERMS_SHOWN, false);
    }

    public boolean getSportsJobsActivityTutorial() {
        return this.preferences.getBoolean(KEY_FLAG_TUTORIAL_SPORTS_JOBS_ACTIVITY, false);
    }

    public void setSportsJobsActivityTutorial(boolean tutorialDone) {
        saveBooleanPreference(KEY_FLAG_TUTORIAL_SPORTS_JOBS_ACTIVITY, tutorialDone);
    }
}
