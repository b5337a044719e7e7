/*
 * Forwards user actions, sign-in state and payments to the Mixpanel instance held on CaltaZo, with
 * names taken only from the Event and Properties objects. Most methods send one event, some with a
 * small map of properties. login and signup both identify the user, register super properties,
 * write the people profile and then track an event, in that order. The logout methods can reset
 * Mixpanel before tracking. campaignParticipate also logs an event to the Facebook analytics
 * instance on CaltaZo.
 */
package `in`.co.caltazo.caltazo.core.app

import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import org.json.JSONObject
import java.util.Date
import kotlin.math.roundToInt

/**
 * Thin wrapper over the shared Mixpanel instance on CaltaZo; every event and property name it
 * sends comes from Event and Properties below.
 */
object MixpanelAnalytics {

        /**
         * The forms the v2 sign-in screens call: they pass the email and category too, which the profile does not keep.
         */
        fun login(userId: String, profilePic: `in`.co.caltazo.media.core.models.Media?, name: String, email: String, mobile: String?, hasBlueTick: Boolean, userCategory: Int, interests: Set<String>, signUpDate: Date) = login(userId, profilePic?.url(), name, mobile, hasBlueTick, interests, signUpDate)
        /**
         * Adapts to the longer signup below: a null mobile becomes "" and profilePic is sent as
         * null, while email and userCategory are dropped.
         */
        fun signup(userId: String, name: String, email: String, mobile: String?, hasBlueTick: Boolean, userCategory: Int, interests: Set<String>, signUpDate: Date) = signup(userId, name, mobile.orEmpty(), null, hasBlueTick, interests, signUpDate)
        /**
         * Switching account reuses login, so it records a LOGIN event and overwrites the profile
         * with the new account's values; no separate switch event is sent.
         */
        fun switchAccount(userId: String, profilePic: `in`.co.caltazo.media.core.models.Media?, name: String, email: String, mobile: String?, hasBlueTick: Boolean, userCategory: Int, interests: Set<String>, signUpDate: Date) = login(userId, profilePic?.url(), name, mobile, hasBlueTick, interests, signUpDate)

        /**
         * The fee is rounded to the nearest Int, with halves going up: 99.5 becomes 100 and 99.4
         * becomes 99. Kotlin's roundToInt throws on NaN. The gateway is sent by its enum name.
         */
        fun campaignParticipate(entryFee: Double?, gateway: PaymentGateway?) {
                CaltaZo.facebookAnalytics.logEvent("SubmitApplication")
                CaltaZo.mixpanelAnalytics.trackMap(
                    Event.CAMPAIGN_PARTICIPATE,
                    mapOf(
                            Properties.ENTRY_FEE to entryFee?.roundToInt(),
                            Properties.PG to gateway?.name
                    )
                )
            }

            fun commentOnPost() {
                CaltaZo.mixpanelAnalytics.track(Event.COMMENT_ON_POST)
            }

            /**
             * The screen name may be null here, unlike screenView, which requires one.
             */
            fun contactSupport(sourceScreenName: String?) {
                CaltaZo.mixpanelAnalytics.trackMap(
                            Event.CONTACT_SUPPORT,
                            mapOf(Properties.SCREEN_NAME to sourceScreenName)
                    )
            }

            fun createAPost() {
                CaltaZo.mixpanelAnalytics.track(Event.CREATE_POST)
            }

            fun deleteACommentReply() {
                CaltaZo.mixpanelAnalytics.track(Event.DELETE_A_COMMENT_REPLY)
            }

            fun deleteAPost() {
                CaltaZo.mixpanelAnalytics.track(Event.DELETE_POST)
            }

            fun deletePostComment() {
                CaltaZo.mixpanelAnalytics.track(Event.DELETE_POST_COMMENT)
            }

            fun followAUser() {
                CaltaZo.mixpanelAnalytics.track(Event.FOLLOW_USER)
            }

            fun likeAComment() {
                CaltaZo.mixpanelAnalytics.track(Event.LIKE_A_COMMENT)
            }

            fun likeAPost() {
                CaltaZo.mixpanelAnalytics.track(Event.LIKE_POST)
            }

            /**
             * Takes the avatar as a URL string; the overload above converts a Media to it with
             * url().
             */
            fun login(
                userId: String,
                profilePic: String?,
                name: String,
                mobile: String?,
                hasBlueTick: Boolean,
                interests: Set<String>,
                signUpDate: Date
            ) {
                // identify runs first so that the profile writes and the LOGIN event that follow
                // are attributed to userId.
                CaltaZo.mixpanelAnalytics.apply {
                    identify(userId) // identify user
                    // Super properties are attached by Mixpanel to every later event from this
                    // device, so interests and the verified flag go out with each track call until
                    // reset.
                    registerSuperPropertiesMap(
                        mapOf(
                            Properties.INTERESTS to interests,
                            Properties.VERIFIED_ACCOUNT to hasBlueTick
                        )
                    ) // set super properties
                    // Keys starting with $ are Mixpanel's reserved profile fields (avatar, name,
                    // phone, created). The id is also copied into the custom ID key. A null avatar
                    // or phone is passed on as is.
                    people.setMap(
                        mapOf(
                            Properties.ID to userId,
                            Properties.MP_DISTINCT_ID to userId,
                            Properties.INTERESTS to interests,
                            Properties.MP_AVATAR to profilePic,
                            Properties.MP_NAME to name,
                            Properties.MP_PHONE to mobile,
                            Properties.VERIFIED_ACCOUNT to hasBlueTick,
                            Properties.MP_CREATED to signUpDate
                        )
                    ) // set people properties
                    // Tracked last, so the event already carries the super properties registered
                    // above.
                    track(Event.LOGIN)
                }
            }

            /**
             * When reset is true, Mixpanel's identity and super properties are cleared before
             * LOGOUT is tracked. The event is therefore sent under the new anonymous id, without
             * the user's interests or verified flag.
             */
            fun logout(reset: Boolean) {
                CaltaZo.mixpanelAnalytics.apply {
                    if (reset) {
                        reset()
                    }
                    track(Event.LOGOUT)
                }
            }

            /**
             * Same order as logout, but records LOGOUT_ALL.
             */
            fun logoutAll(reset: Boolean) {
                CaltaZo.mixpanelAnalytics.apply {
                    if (reset) {
                        reset()
                    }
                    track(Event.LOGOUT_ALL)
                }
            }

            fun messageUser() {
                CaltaZo.mixpanelAnalytics.track(Event.MESSAGE_USER)
            }

            /**
             * optInt falls back to -1 when USER_CATEGORY is missing or not a number, so this
             * returns true in those cases and also when the stored value is -1.
             */
            fun notHasAnIdentifiedUser(): Boolean {
                return (CaltaZo.mixpanelAnalytics.superProperties.optInt(Properties.USER_CATEGORY, -1) == -1)
            }

            /**
             * Unlike campaignParticipate, the fee is sent unrounded: 99.5 stays 99.5.
             */
            fun openSponsorshipCampaign(entryFee: Double?) {
                CaltaZo.mixpanelAnalytics.trackMap(
                    Event.OPEN_SPONSORSHIP_CAMPAIGN,
                    mapOf(
                            Properties.ENTRY_FEE to entryFee
                    )
                )
            }

            fun replyAComment() {
                CaltaZo.mixpanelAnalytics.track(Event.REPLY_A_COMMENT)
            }

            fun screenView(screenName: String) {
                CaltaZo.mixpanelAnalytics.trackMap(
                            Event.SCREEN_VIEW,
                            mapOf(Properties.SCREEN_NAME to screenName)
                    )
            }

            fun searchUser() {
                CaltaZo.mixpanelAnalytics.track(Event.SEARCH_USERS)
            }

            fun shareAPost() {
                CaltaZo.mixpanelAnalytics.track(Event.SHARE_POST)
            }

            /**
             * Same steps as login, but mobile is non-null and the closing event is SIGN_UP.
             */
            fun signup(
                userId: String,
                name: String,
                mobile: String,
                profilePic: String?,
                hasBlueTick: Boolean,
                interests: Set<String>,
                signUpDate: Date
            ) {
                CaltaZo.mixpanelAnalytics.apply {
                    identify(userId) // identify user
                    registerSuperPropertiesMap(
                        mapOf(
                            Properties.INTERESTS to interests,
                            Properties.VERIFIED_ACCOUNT to hasBlueTick
                        )
                    ) // set super properties
                    people.setMap(
                        mapOf(
                            Properties.ID to userId,
                            Properties.MP_DISTINCT_ID to userId,
                            Properties.INTERESTS to interests,
                            Properties.MP_AVATAR to profilePic,
                            Properties.MP_NAME to name,
                            Properties.MP_PHONE to mobile,
                            Properties.VERIFIED_ACCOUNT to hasBlueTick,
                            Properties.MP_CREATED to signUpDate
                        )
                    ) // set people properties
                    // Interests are added to the event explicitly even though the super property
                    // registered above already carries them.
                    trackMap(
                        Event.SIGN_UP,
                        mapOf(Properties.INTERESTS to interests)
                    ) // track sign up event
                }
            }

             /**
              * Records a revenue amount on the identified user's people profile, not as a tracked
              * event. $time is set to the current time as formatted by DateTimeUtils'
              * ISO_8601_FORMAT. putOpt skips the key if that result is null.
              */
             fun trackCharge(amount: Double) {
                val props = JSONObject().apply {
                    putOpt(Properties.MP_TIME, DateTimeUtils.DateFormat.ISO_8601_FORMAT.formatTimestamp(System.currentTimeMillis()))
                }
                CaltaZo.mixpanelAnalytics.people.trackCharge(
                    amount,
                    props
                )
            }

            fun updateBasicProfile() {
                CaltaZo.mixpanelAnalytics.track(Event.USER_UPDATE_BASIC_PROFILE)
            }

            /**
             * The referral code is sent as entered, with no validation.
             */
            fun useReferral(referralCode: String) {
                CaltaZo.mixpanelAnalytics.trackMap(
                    Event.USE_REFERRAL,
                    mapOf(Properties.REFERRAL_CODE to referralCode)
                )
            }

            fun viewAPost() {
                CaltaZo.mixpanelAnalytics.track(Event.VIEW_POST)
            }

            fun viewPostAuthor() {
                // Passes an empty map, so the event carries only super properties and whatever
                // Mixpanel adds itself.
                CaltaZo.mixpanelAnalytics.trackMap(Event.VIEW_POST_AUTHOR, emptyMap())
            }

            fun viewSearchedUser() {
                CaltaZo.mixpanelAnalytics.track(Event.VIEW_SEARCHED_USER)
            }

            fun watchVideo(videoType: VideoType, videoId: String?, watchTimeMs: Long, videoLengthMs: Long, completedVideo: Boolean) {
                // $duration is in whole seconds, truncated by integer division: 12_999 ms becomes
                // 12. The video length stays in milliseconds, so the two values use different
                // units.
                CaltaZo.mixpanelAnalytics.trackMap(
                    Event.WATCH_VIDEO,
                    mapOf(
                            Properties.MP_DURATION to (watchTimeMs / 1000).toInt(),
                            Properties.VIDEO_TYPE to videoType.name,
                            Properties.VIDEO_LENGTH to videoLengthMs,
                            Properties.VIDEO_ID to videoId,
                            Properties.VIDEO_COMPLETED to completedVideo
                    )
                )
            }
        

        /**
         * Event names as they appear in Mixpanel. Dashboards match the string values, so renaming
         * a constant is harmless, but changing a value starts a new event stream.
         */
        object Event {
            /**
             * The value carries a sponsorship_ prefix that the constant name lacks.
             */
            const val CAMPAIGN_PARTICIPATE = "sponsorship_campaign_participate"
            const val COMMENT_ON_POST = "comment_on_post"
            const val CONTACT_SUPPORT = "contact_support"
            const val CREATE_POST = "create_post"
            const val DELETE_A_COMMENT_REPLY = "delete_comment_reply"
            const val DELETE_POST = "delete_post"
            const val DELETE_POST_COMMENT = "delete_post_comment"
            const val FOLLOW_USER = "follow_user"
            const val LIKE_A_COMMENT = "like_a_comment"
            const val LIKE_POST = "like_post"
            const val LOGIN = "login"
            const val LOGOUT = "logout"
            const val LOGOUT_ALL = "logout_all"
            const val MESSAGE_USER = "message_user"
            const val OPEN_SPONSORSHIP_CAMPAIGN = "open_sponsorship_campaign"
            const val REPLY_A_COMMENT = "reply_a_comment"
            const val SCREEN_VIEW = "screen_view"
            const val SEARCH_USERS = "search_users"
            const val SHARE_POST = "share_post"
            const val SIGN_UP = "sign_up"
            /**
             * The value omits "basic", unlike the constant name.
             */
            const val USER_UPDATE_BASIC_PROFILE = "user_update_profile"
            const val USE_REFERRAL = "use_referral"
            const val VIEW_POST = "view_post"
            const val VIEW_POST_AUTHOR = "view_post_author"
            const val VIEW_SEARCHED_USER = "view_searched_user"
            const val WATCH_VIDEO = "watch_video"
        }
        

        /**
         * Property keys. Values starting with $ use Mixpanel's reserved names; the backslash stops
         * Kotlin from reading $ as a string template.
         */
        object Properties {
            const val ENTRY_FEE = "sa_entry_fee"
            const val ID = "sa_id"
            const val INTERESTS = "interests"
            const val MP_AVATAR = "\$avatar"
            const val MP_CREATED = "\$created"
            const val MP_DISTINCT_ID = "\$distinct_id"
            const val MP_DURATION = "\$duration"
            const val MP_NAME = "\$name"
            const val MP_PHONE = "\$phone"
            /**
             * Used only by trackCharge, to stamp the charge with the time it is recorded.
             */
            const val MP_TIME = "\$time"
            const val PG = "sa_pg"
            const val REFERRAL_CODE = "sa_referral_code"
            const val SCREEN_NAME = "sa_screen_name"
            const val USER_CATEGORY = "sa_user_category"
            const val VERIFIED_ACCOUNT = "sa_verified_account"
            const val VIDEO_COMPLETED = "sa_video_completed"
            const val VIDEO_ID = "sa_video_id"
            const val VIDEO_LENGTH = "sa_video_length"
            const val VIDEO_TYPE = "sa_video_type"
        }
    
    }
