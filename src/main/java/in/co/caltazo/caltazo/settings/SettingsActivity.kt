/*
 * Hosts the settings screen: the activity leaves at once when there is no active session,
 * otherwise embeds a preference fragment and can jump straight into one of its account-change
 * flows from a deep link. The fragment builds its entries from an XML resource and fills summaries
 * from the session and user held in the activity-scoped SessionViewModel. Its one click listener
 * routes each entry to a sub-screen, dialog, store link or logout request. Sub-screens are started
 * for a result, and the returned values replace the matching summaries. While resumed, the
 * activity observes the view model's request monitor and removes its observers on pause.
 */
package `in`.co.caltazo.caltazo.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.activityViewModels
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.authentication.SelectYourInterestsDialogFragment
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.app.Firelytics
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.extensions.isValidActivityContext
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.LocaleUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.CallbackRouter
import unnamed.CampaignTutorialDialogListener
import unnamed.MultiLambda
import unnamed.ObserverFunctionAdapter
import unnamed.RequestMonitorObserver

class SettingsActivity : SessionActivity(), ScreenAnalytics, SelectYourInterestsDialogFragment.OnSelectInterestsListener {
	/**
	 * Used as the tag for exception logging; `!!` holds because a named class always has a simple
	 * name.
	 */
	private val className: String = SettingsActivity::class.simpleName!!
	private val settingsViewModel: SettingsViewModel by viewModels()

	/**
	 * Assigned only after the session check in onCreate; the deep-link branches call into it.
	 */
	lateinit var preferenceFragment: MyPreferenceFragment

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without a session the activity finishes before any content or fragment is set up.
		if (notHasActiveSession()) {
			finish()
			return
		}

		setToolbarTitle(getString(R.string.text_settings))
		setShowBackNavigation()
		setContentView(R.layout.activity_settings)

		preferenceFragment = MyPreferenceFragment()
		// commitNow attaches the fragment synchronously, so it is attached with its preferences
		// built before the deep-link branches below call startActivityForResult or requireActivity
		// on it.
		try {
		supportFragmentManager.beginTransaction()
				.replace(R.id.settingsContainer, preferenceFragment)
				.commitNow()
		} catch (t: Throwable) {
			Firelytics.logException(className, "onCreate: add preference fragment error", t)
			// Returning here skips deep-link handling, since the fragment may not be attached.
			return
		}

		if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
			val uri: Uri = intent.data!!
			// A link whose host or scheme is not accepted is dropped silently, with no log.
			if (AppConfiguration.notAValidDeepLinkHost(uri.host) || AppConfiguration.notAValidDeepLinkScheme(uri.scheme)) {
			} else {
				// Each known path opens its flow and returns; for example,
				// "/settings/change-email" starts the email change screen. Any other path falls
				// through to the error log below.
				when (uri.path) {
					"/settings/change-username" -> {
						preferenceFragment.onChangeUsernameClick()
						return
					}
					"/settings/change-email" -> {
						preferenceFragment.onChangeEmailClick()
						return
					}
					"/settings/change-sport" -> {
						preferenceFragment.onChangeInterestClick()
						return
					}
					"/settings/change-mobile" -> {
						preferenceFragment.onChangeMobileClick()
						return
					}
				}

				Log.e(SettingsActivity::class.simpleName, "checkIfStartedViaDeepLink: cannot handle path ${uri.path}")
			}
		}
	}

	/**
	 * Receives the interests chosen in the dialog opened by the fragment and sends them with the
	 * active user's id to the view model; the result is observed with this activity as lifecycle
	 * owner.
	 */
	override fun onInterestsSelected(selectedInterests: Set<@JvmSuppressWildcards String>) {
		settingsViewModel.updateUserInterests(activeUser.id, selectedInterests)
				.observe(this, ObserverFunctionAdapter(5, MultiLambda(8, this, selectedInterests)))
	}

	override fun onPause() {
		// Runs before super.onPause. onResume registers a new request-monitor observer each time
		// it runs.
		settingsViewModel.removeAllObservers(this)
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		logScreenViewEvent()
		settingsViewModel.getRequestMonitor().observe(this, ObserverFunctionAdapter(5, RequestMonitorObserver(this)))
	}

	/**
	 * A nested, not inner, class, so it keeps no reference to the activity; it reads the
	 * activity's SessionViewModel through activityViewModels.
	 */
	class MyPreferenceFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

		private val sessionViewModelLazy by activityViewModels<SessionViewModel>()
		/**
		 * Both values are read once in onCreatePreferences and not refreshed afterwards.
		 */
		private var activeSession: Session? = null
		internal var activeUser: User? = null

		private lateinit var prefChangeUsername: Preference
		private lateinit var prefChangeEmail: Preference
		private lateinit var prefChangePhone: Preference
		private lateinit var prefContactUs: Preference
		private lateinit var prefRateUs: Preference
		private lateinit var prefLogoutAll: Preference
		private lateinit var prefLanguage: Preference
		internal lateinit var prefCampaignTutorial: Preference
		private lateinit var prefChangeInterests: Preference

		/**
		 * The three request codes must stay distinct, because onActivityResult picks the summary
		 * to update by code alone.
		 */
		private val requestCodeChangePhone = 44
		private val requestCodeChangeEmail = 45
		private val requestCodeUsername = 131

		fun onChangeUsernameClick() {
			startActivityForResult(Intent(activity, ChangeUserNameActivity::class.java), requestCodeUsername)
		}

		fun onChangeMobileClick() {
			startActivityForResult(Intent(activity, ChangePrimaryMobileActivity::class.java), requestCodeChangePhone)
		}

		fun onChangeEmailClick() {
			startActivityForResult(Intent(activity, ChangePrimaryEmailActivity::class.java), requestCodeChangeEmail)
		}

		fun onChangeInterestClick() {
			// With no active user, null is passed as the current interests.
			SelectYourInterestsDialogFragment.newInstance(activeUser?.interests)
					.show(requireActivity().supportFragmentManager, null)
		}

		override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
			setPreferencesFromResource(R.xml.settings, rootKey)

			// If the LiveData has no value yet, both stay null and the user-dependent summaries
			// keep their XML defaults.
			activeSession = sessionViewModelLazy.activeSession.value
			activeUser = sessionViewModelLazy.activeUser.value

			// Each `!!` requires that key to exist in R.xml.settings; a missing key throws while
			// the screen is built.
			prefLanguage = findPreference("language")!!
			prefLanguage.summary = LocaleUtils.getLocaleFromPref().displayLanguage
			prefLanguage.onPreferenceChangeListener = CallbackRouter(this, 15)
			// Sets the list selection to the stored language, so the checked entry agrees with the
			// summary above.
			prefLanguage.let { it as ListPreference }.value =
					AppPreferenceManager.INSTANCE.getLanguagePreference()
			prefCampaignTutorial = findPreference(getString(R.string.preference_key_campaign_tutorials))!!
			val accountPrefCategory = findPreference<Preference>(getString(R.string.preference_category_key_account))!! as PreferenceCategory
			prefChangeUsername = findPreference(getString(R.string.preference_key_change_username))!!
			prefChangeEmail = findPreference(getString(R.string.preference_key_change_email))!!
			prefChangePhone = findPreference(getString(R.string.preference_key_change_phone))!!
			prefChangeInterests = findPreference(getString(R.string.preference_key_change_interests))!!
			prefContactUs = findPreference(getString(R.string.preference_key_contact_us))!!
			prefRateUs = findPreference(getString(R.string.preference_key_rate_us))!!
			prefLogoutAll = findPreference(getString(R.string.preference_key_logout_all))!!

			prefChangeUsername.onPreferenceClickListener = this
			prefChangeEmail.onPreferenceClickListener = this
			prefChangePhone.onPreferenceClickListener = this
			prefChangeInterests.onPreferenceClickListener = this
			prefContactUs.onPreferenceClickListener = this
			prefRateUs.onPreferenceClickListener = this
			prefLogoutAll.onPreferenceClickListener = this
			prefCampaignTutorial.onPreferenceClickListener = this

			// The tutorial entry is shown and the summaries are filled only when a user is
			// present; the tutorial branch of onPreferenceClick requires a non-null activeUser.
			activeUser?.let { user ->
				prefCampaignTutorial.setSummary(
						if (AppPreferenceManager.INSTANCE.getShouldShowCampaignTutorialVideo(user.id)) {
							R.string.label_enabled
						} else {
							R.string.label_disabled
						}
				)
				prefChangeEmail.summary = user.primaryEmail
				prefChangePhone.summary = user.primaryMobile
				prefChangeUsername.summary = user.username
				prefCampaignTutorial.isVisible = true
			}
		}

		override fun onPreferenceClick(preference: Preference): Boolean {
			val context = context
			// Returning false when detached or when the activity is no longer valid leaves the
			// click unhandled.
			return if (context != null && context.isValidActivityContext()) {
				when (preference) {
					prefCampaignTutorial -> {
						// The current flag picks both texts: true shows the disable message and
						// button, false the enable ones. The listener receives the same flag.
						val premiumVideoShouldShow = AppPreferenceManager.INSTANCE.getShouldShowCampaignTutorialVideo(activeUser!!.id)
						AlertDialog.Builder(context).setTitle(R.string.setting_activity_preference_key_title_campaign_tutorials)
								.setMessage(
										if (premiumVideoShouldShow) {
											R.string.message_for_disabling_campaign_tutorials
										} else {
											R.string.message_for_enabling_campaign_tutorials
										}
								)
								.setPositiveButton(
										if (premiumVideoShouldShow) {
											R.string.label_disable
										} else {
											R.string.label_enable
										},
										CampaignTutorialDialogListener(this, premiumVideoShouldShow)
								)
								.create()
								.show()
						true
					}
					prefChangeUsername -> {
						onChangeUsernameClick()
						true
					}
					prefChangeEmail -> {
						onChangeEmailClick()
						true
					}
					prefContactUs -> {
						IntentUtils.startContactSupportIntent(requireContext(), "settings_screen", activeSession, null)
						true
					}
					prefRateUs -> {
						val appPackageName = requireContext().packageName
						// The market scheme opens the store app. If no app handles it, the https
						// store page for the same package is opened instead, so a package name
						// like com.example opens details?id=com.example either way.
						try {
							startActivity(
									Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=$appPackageName")
									)
							)
						} catch (anfe: ActivityNotFoundException) {
							startActivity(
									Intent(
											Intent.ACTION_VIEW,
											Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
									)
							)
						}
						true
					}
					prefChangePhone -> {
						onChangeMobileClick()
						true
					}
					prefChangeInterests -> {
						onChangeInterestClick()
						true
					}
					prefLogoutAll -> {
						// The logout-all result is observed with the fragment as lifecycle owner.
						sessionViewModelLazy.logoutAllSessions().observe(this, ObserverFunctionAdapter(5, LogoutAllResultHandler(this)))
						true
					}
					else -> false
				}
			} else {
				false
			}
		}

		@Deprecated("Deprecated in Java")
		override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
			super.onActivityResult(requestCode, resultCode, data)
			// Each check is independent and needs RESULT_OK. `data!!` assumes the child screen
			// returns an intent carrying the extra, whose key must match the one read here.
			if (requestCode == requestCodeChangePhone && resultCode == Activity.RESULT_OK) {
				prefChangePhone.summary = data!!.getStringExtra("x_change_primary_mobile")
			}
			if (requestCode == requestCodeChangeEmail && resultCode == Activity.RESULT_OK) {
				prefChangeEmail.summary = data!!.getStringExtra("x_change_email")
			}
			if (requestCode == requestCodeUsername && resultCode == Activity.RESULT_OK) {
				prefChangeUsername.summary = data!!.getStringExtra("x-username")
			}
		}

		companion object
	}

	override fun getScreenName(): String {
		// The same screen name is passed to the contact-support intent in the fragment.
		return "settings_screen"
	}

	override fun getScreenClass(): String {
		return "SettingsActivity"
	}
}
