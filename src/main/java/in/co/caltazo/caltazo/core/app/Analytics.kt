/*
 * Routes app events to two analytics back ends: Firelytics, which forwards to Firebase with a
 * Bundle of parameters, and MixpanelAnalytics, which takes typed arguments. Callers use these
 * methods instead of either SDK, so changing where an event is reported means editing only this
 * object. Event and Parameter hold the Firebase event names and Bundle keys that the
 * Firelytics-based methods use.
 */
package `in`.co.caltazo.caltazo.core.app

import android.os.Bundle
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import java.util.Date

/**
 * Defines event and event parameter constants for analytics
 * and provides functionality to log corresponding analytic events.
 */
object Analytics {

    /**
     * Logged with no parameter Bundle.
     */
    fun firstAppOpen() {
        Firelytics.logEvent(Event.FIRST_APP_OPEN, null)
    }

    /**
     * Only Mixpanel receives the login; the picture is reduced to its url(), or null when the user
     * has none.
     */
    fun login(userId: String, profilePic: Media?, name: String, mobile: String, hasBlueTick: Boolean, interests: Set<String>, signUpDate: Date) {
        MixpanelAnalytics.login(userId, profilePic?.url(), name, mobile, hasBlueTick, interests, signUpDate)
    }

    /**
     * MixpanelAnalytics.signup takes name and mobile before the picture URL, unlike login, so the
     * argument order here must not be copied from login.
     */
    fun signUp(userId: String, profilePic: Media?, name: String, mobile: String, hasBlueTick: Boolean, interests: Set<String>, signUpDate: Date) {
        MixpanelAnalytics.signup(userId, name, mobile, profilePic?.url(), hasBlueTick, interests, signUpDate)
    }

    /**
     * A Bundle holding only VALUE is copied into a new Bundle that also gets PREFERENCE_TYPE, and
     * only the copy is logged, e.g. selecting "en" logs change_preferences with value="en" and
     * preference_type="language".
     */
    fun changeLanguage(selectedLanguage: String) {
        Bundle().apply { putString(Parameter.VALUE, selectedLanguage) }.let { sessionOnly ->
            Bundle(sessionOnly).apply {
                putString(Parameter.PREFERENCE_TYPE, "language")
            }
        }.also {
            Firelytics.logEvent(Event.CHANGE_PREFERENCES, it)
        }
    }

    /**
     * Reported to both back ends; a null source is passed to Mixpanel as is and stored as a null
     * string under SOURCE in the Firebase Bundle.
     */
    fun contactSupport(sourceScreenName: String?) {
        MixpanelAnalytics.contactSupport(sourceScreenName)
        Bundle().apply {
            putString(Parameter.SOURCE, sourceScreenName)
        }.also {
            Firelytics.logEvent(Event.CONTACT_SUPPORT, it)
        }
    }

    fun changeEmail() {
    }

    fun changePhone() {
    }

    fun changeUsername() {
    }

    /**
     * Mixpanel-only, like the feed, comment and search methods that follow.
     */
    fun updateUserProfile() {
        MixpanelAnalytics.updateBasicProfile()
    }

    fun createFeedPostSuccess() {
        MixpanelAnalytics.createAPost()
    }

    fun editFeedPostSuccess() {
    }

    fun deleteFeedPostSuccess() {
        MixpanelAnalytics.deleteAPost()
    }

    fun feedPostView() {
        MixpanelAnalytics.viewAPost()
    }

    fun feedPostLike() {
        MixpanelAnalytics.likeAPost()
    }

    fun feedPostCopyLink() {
    }

    fun feedPostWAShare() {
        MixpanelAnalytics.shareAPost()
    }

    fun feedPostOpenAuthorProfile() {
        MixpanelAnalytics.viewPostAuthor()
    }

    fun feedPostReport() {
    }

    fun feedCommentCreate() {
        MixpanelAnalytics.commentOnPost()
    }

    fun feedCommentEdit() {
    }

    fun feedCommentDelete() {
        MixpanelAnalytics.deletePostComment()
    }

    fun feedCommentLike() {
        MixpanelAnalytics.likeAComment()
    }

    fun feedCommentReply() {
        MixpanelAnalytics.replyAComment()
    }

    fun feedCommentOpenAuthorProfile() {
    }

    fun feedCommentReport() {
    }

    fun feedCommentReplyDelete() {
        MixpanelAnalytics.deleteACommentReply()
    }

    fun connectionsFollowersOpenUserProfile() {
    }

    fun connectionsFollowingOpenUserProfile() {
    }

    fun searchOpenUserProfile() {
        MixpanelAnalytics.viewSearchedUser()
    }

    fun searchUser() {
        MixpanelAnalytics.searchUser()
    }

    fun userProfileBlockUser() {
    }

    fun userProfileReportUser() {
    }

    fun userProfileCopyProfileLink() {
    }

    fun userProfileEditProfessionalProfile(category: Int) {
    }

    fun userProfileWhatsAppShare() {
    }

    /**
     * The nullable entry fee is passed through unchanged, so a null fee reaches Mixpanel as null.
     */
    fun sponsorshipCampaignOpen(entryFee: Double?) {
        MixpanelAnalytics.openSponsorshipCampaign(entryFee)
    }

    fun sponsorshipCampaignOpenUserProfile() {
    }

    /**
     * Both the fee and the payment gateway may be null and are forwarded unchanged.
     */
    fun sponsorshipCampaignParticipate(entryFee: Double?, gateway: PaymentGateway?) {
        MixpanelAnalytics.campaignParticipate(entryFee, gateway)
    }

    fun sponsorshipCampaignSeeRelatedPosts() {
    }

    fun sponsorshipCampaignShare() {
    }

    fun askMeQuestionAuthorProfile(authorCategory: Int) {
    }

    fun askMeReport() {
    }

    fun askMeShareTapped() {
    }

    fun askMeAnswerUpVote(questionBucket: String?) {
    }

    fun askMeAnswerDownVote(questionBucket: String?) {
    }

    fun askMeAnswerAuthorProfile(authorCategory: Int) {
    }

    fun bookingsOpenUserProfile() {
    }

    fun bookingsCallUser() {
    }

    fun bookingsEmailAUser() {
    }

    fun bookingsWhatsAppMessageUser() {
    }

    /**
     * These four share events use literal event names that are not in Event, each carrying the
     * content id under the VALUE key.
     */
    fun trainingCourseWhatsAppShare(courseId: String) = Firelytics.logEvent("training_course_share", Bundle().apply { putString(Parameter.VALUE, courseId) })
    fun trainingSeasonWhatsAppShare(seasonId: String) = Firelytics.logEvent("training_season_share", Bundle().apply { putString(Parameter.VALUE, seasonId) })
    fun trainingModuleWhatsAppShare(moduleId: String) = Firelytics.logEvent("training_module_share", Bundle().apply { putString(Parameter.VALUE, moduleId) })
    fun trainingVideoWhatsAppShare(videoId: String) = Firelytics.logEvent("training_video_share", Bundle().apply { putString(Parameter.VALUE, videoId) })

    fun postCollectionShare() {
    }

    fun profileViewsOpenUserProfile(viewerCategory: Int) {
    }

    fun sportsEventContact() {
    }

    fun sportsEventOpenAuthorProfile(authorCategory: Int?) {
    }

    fun sportsJobContact() {
    }

    fun sportsJobMessage() {
    }

    fun sportsJobOpenAuthorProfile(authorCategory: Int?) {
    }

    fun loginSuccess(userType: `in`.co.caltazo.caltazo.core.data.enums.UserType, userCategory: Int) {
    }

    fun loginError(errorCode: String) {
    }

    fun signUpSuccess(userCategory: Int, primarySport: String?) {
    }

    fun signUpError(userCategory: Int, primarySport: String?, errorCode: String) {
    }

    fun forgotPasswordSuccess() {
    }

    fun forgotPasswordError(errorCode: String) {
    }

    /**
     * Event names
     */
    object Event {
        /**
         * Firebase event names passed to Firelytics.logEvent.
         */
        const val FIRST_APP_OPEN = "first_app_open"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val CHANGE_PREFERENCES = "change_preferences"
        const val CONTACT_SUPPORT = "contact_support"
    }

    /**
     * Event parameters
     */
    object Parameter {
        const val INTEREST = "interest"
        const val ERROR = "error"
        const val PREFERENCE_TYPE = "preference_type"
        /**
         * VALUE is shared by change_preferences and the training share events, so renaming it
         * changes the key in all of them.
         */
        const val VALUE = "value"
        const val SOURCE = "source"
    }

}
