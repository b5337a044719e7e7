/*
 * Maps numeric error codes, including negative client-side ones, to the title string, summary
 * string and illustration the UI shows for each. Each constant carries one code and three Android
 * resource ids. The companion object builds a code-to-constant map once, from every constant, and
 * valueOf(Int?) reads from that map. Callers turn a raw code into a constant with valueOf and then
 * read its three resource ids to render the error. Codes are neither contiguous nor in numeric
 * order, and many constants share resources, so for several pairs the code is the only field that
 * differs.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `in`.co.caltazo.caltazo.R

/**
 * Each constant binds one numeric code to three resource ids: a title string, a summary string and
 * a drawable. The annotations let Android lint flag an argument of the wrong resource type. The
 * code is the key for valueOf(Int?), so a new constant needs a code that no other constant has.
 * The resource fields may repeat freely.
 */
enum class ErrorCode(
    val code: Int,
    @StringRes val errorTitleResource: Int,
    @StringRes val errorSummaryResource: Int,
    @DrawableRes val errorDrawableRes: Int
) {
    /**
     *  Client Specific [ErrorCode]
     */
    POST_NOT_CREATED(
        -2,
        R.string.post_not_created,
        R.string.post_not_created_description,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * 403 reads like an HTTP status among otherwise small codes. Its title, summary and drawable
     * are the same as USER_NOT_AUTHOR_OF_POST (107), so both show identical content, yet
     * valueOf(403) and valueOf(107) still return different constants.
     */
    FORBIDDEN(
        403,
        R.string.error_code_title_forbidden,
        R.string.error_code_summary_forbidden,
        R.drawable.illustration_error_invalid
    ),
    /**
     * Mixing `code = -1` with positional resource ids compiles because code is named in its own
     * first position. If the constructor's parameters were reordered, the positional ids after it
     * would bind to other parameters or stop compiling. Its title and summary match
     * SOMETHING_WENT_WRONG (0), and only the drawable differs.
     */
    ASSERTION_FAILED(
        code = -1,
        R.string.error_code_title_something_went_wrong,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_incorrect
    ),
    /**
     * Global
     */
    SOMETHING_WENT_WRONG(
        code = 0,
        R.string.error_code_title_something_went_wrong,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * User Management
     */
    OTP_EXPIRED(
        code = 1,
        R.string.error_code_otp_expired,
        R.string.error_code_summary_otp_expired,
        R.drawable.illustration_error_incorrect
    ),
    OTP_INCORRECT(
        code = 2,
        R.string.error_code_otp_incorrect,
        R.string.error_code_summary_otp_incorrect,
        R.drawable.illustration_error_incorrect
    ),
    /**
     * Uses the something-went-wrong illustration, while the expired and incorrect OTP codes (1 and
     * 2) use the incorrect one.
     */
    OTP_ALREADY_USED(
        code = 3,
        R.string.error_code_otp_used,
        R.string.error_code_summary_otp_used,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * Pairs its own title with the shared not-found summary, which USER_NOT_FOUND, NOT_FOUND,
     * DEVICE_NOT_FOUND and the post, collection, comment, event and notification not-found
     * constants also use.
     */
    OTP_REQUEST_NOT_FOUND(
        code = 4,
        R.string.error_code_otp_request_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    ID_TO_VERIFY_MISMATCH(
        code = 5,
        R.string.error_code_id_mismatch,
        R.string.error_code_summary_id_mismatch,
        R.drawable.illustration_error_mismatch
    ),
    OTP_VERIFICATION_TOKEN_INVALID(
        code = 6,
        R.string.error_code_otp_token_invalid,
        R.string.error_code_summary_request_new_otp,
        R.drawable.illustration_error_invalid
    ),
    /**
     * Combines a specific title with the generic something-went-wrong summary. GRANT_TYPE_INVALID
     * (9), DEVICE_ID_REQUIRED (16), UNSUPPORTED_OPERATION (23) and BAD_CURSOR (39) follow the same
     * pattern.
     */
    OTP_TYPE_MISMATCH(
        code = 7,
        R.string.error_code_otp_type_mismatch,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_mismatch
    ),
    PASSWORD_INCORRECT(
        code = 8,
        R.string.error_code_password_incorrect,
        R.string.error_code_summary_password_incorrect,
        R.drawable.illustration_error_incorrect
    ),
    GRANT_TYPE_INVALID(
        code = 9,
        R.string.error_code_grant_type_invalid,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_invalid
    ),
    USERNAME_INVALID(
        code = 10,
        R.string.error_code_username_invalid,
        R.string.error_code_summary_username_invalid,
        R.drawable.illustration_error_invalid
    ),
    USERNAME_ALREADY_TAKEN(
        code = 11,
        R.string.error_code_username_taken,
        R.string.error_code_summary_username_taken,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * Has the same title, summary and drawable as NOT_FOUND (18135), so the two render alike and
     * differ only by code.
     */
    USER_NOT_FOUND(
        code = 12,
        R.string.error_code_title_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    PASSWORD_MISMATCH(
        code = 13,
        R.string.error_code_password_mismatch,
        R.string.error_code_summary_password_mismatch,
        R.drawable.illustration_error_mismatch
    ),
    NEW_PASSWORD_SAME_AS_OLD_PASSWORD(
        code = 14,
        R.string.error_code_new_password_same_as_old,
        R.string.error_code_summary_new_password_same_as_old,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * Code 16 follows 14 here because 15 belongs to DEVICE_NOT_FOUND, which is declared further
     * down under the feed group. Check the whole list, not just this group, before picking a new
     * code.
     */
    DEVICE_ID_REQUIRED(
        code = 16,
        R.string.error_code_device_id_required,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * Codes 17, 18, 19, 25, 26, 30 and 31 share the authentication-failed title and the
     * login-again summary and differ at most in drawable. Code that must tell them apart has to
     * compare the constant or its code, not the resource ids.
     */
    AUTHENTICATION_TOKEN_REQUIRED(
        code = 17,
        R.string.error_code_title_authentication_failed,
        R.string.error_code_summary_login_again,
        R.drawable.illustration_error_something_went_wrong
    ),
    ACCESS_TOKEN_INVALID(
        code = 18,
        R.string.error_code_title_authentication_failed,
        R.string.error_code_summary_login_again,
        R.drawable.illustration_error_invalid
    ),
    REFRESH_TOKEN_INVALID(
        code = 19,
        R.string.error_code_title_authentication_failed,
        R.string.error_code_summary_login_again,
        R.drawable.illustration_error_invalid
    ),
    COUNTRY_REQUIRED(
        code = 20,
        R.string.error_code_country_required,
        R.string.error_code_summary_country_required,
        R.drawable.illustration_error_something_went_wrong
    ),
    VERIFIED_EMAIL_MISMATCH(
        code = 21,
        R.string.error_code_verified_email_mismatch,
        R.string.error_code_summary_verified_email_mismatch,
        R.drawable.illustration_error_mismatch
    ),
    VERIFIED_MOBILE_MISMATCH(
        code = 22,
        R.string.error_code_verified_mobile_mismatch,
        R.string.error_code_summary_verified_mobile_mismatch,
        R.drawable.illustration_error_mismatch
    ),
    UNSUPPORTED_OPERATION(
        code = 23,
        R.string.error_code_title_unsupported_operation,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_invalid
    ),
    /**
     * Codes 24, 27 and 32 show the same title and summary as SOMETHING_WENT_WRONG (0). Codes 24
     * and 32 also reuse its drawable, while 27 uses the session-expired one.
     */
    SERVICE_TOKEN_INVALID(
        code = 24,
        R.string.error_code_title_something_went_wrong,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * Of the seven login-again codes, only 25 and 26 use the session-expired illustration, the
     * same drawable SESSION_EXPIRED (18138) uses.
     */
    REFRESH_TOKEN_EXPIRED(
        code = 25,
        R.string.error_code_title_authentication_failed,
        R.string.error_code_summary_login_again,
        R.drawable.illustration_error_session_expired
    ),
    ACCESS_TOKEN_EXPIRED(
        code = 26,
        R.string.error_code_title_authentication_failed,
        R.string.error_code_summary_login_again,
        R.drawable.illustration_error_session_expired
    ),
    SERVICE_TOKEN_EXPIRED(
        code = 27,
        R.string.error_code_title_something_went_wrong,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_session_expired
    ),
    USER_ACCOUNT_LOCKED(
        code = 28,
        R.string.error_code_user_account_locked,
        R.string.error_code_summary_user_account_locked,
        R.drawable.illustration_error_invalid
    ),
    USER_EMAIL_VERIFICATION_PENDING(
        code = 29,
        R.string.error_code_verification_pending,
        R.string.error_code_summary_verification_pending,
        R.drawable.illustration_error_invalid
    ),
    REFRESH_TOKEN_NOT_FOUND(
        code = 30,
        R.string.error_code_title_authentication_failed,
        R.string.error_code_summary_login_again,
        R.drawable.illustration_error_something_went_wrong
    ),
    REFRESH_TOKEN_REVOKED(
        code = 31,
        R.string.error_code_title_authentication_failed,
        R.string.error_code_summary_login_again,
        R.drawable.illustration_error_invalid
    ),
    DEVICE_OUT_OF_SYNC(
        code = 32,
        R.string.error_code_title_something_went_wrong,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_something_went_wrong
    ),
    EMAIL_ALREADY_TAKEN(
        code = 33,
        R.string.error_code_title_email_already_taken,
        R.string.error_code_summary_email_already_taken,
        R.drawable.illustration_error_incorrect
    ),
    MOBILE_ALREADY_TAKEN(
        code = 34,
        R.string.error_code_title_mobile_already_taken,
        R.string.error_code_summary_mobile_already_taken,
        R.drawable.illustration_error_incorrect
    ),
    EMAIL_ADDRESS_INVALID(
        code = 35,
        R.string.error_code_title_email_invalid,
        R.string.error_code_summary_email_invalid,
        R.drawable.illustration_error_invalid
    ),
    MOBILE_NUMBER_INVALID(
        code = 36,
        R.string.error_code_title_mobile_invalid,
        R.string.error_code_summary_mobile_invalid,
        R.drawable.illustration_error_invalid
    ),
    USER_CATEGORY_INVALID(
        code = 37,
        R.string.error_code_title_user_category_invalid,
        R.string.error_code_summary_user_category_invalid,
        R.drawable.illustration_error_invalid
    ),
    USER_ALREADY_REGISTERED(
        code = 38,
        R.string.error_code_title_user_already_registered,
        R.string.error_code_summary_user_already_registered,
        R.drawable.illustration_error_mismatch
    ),
    BAD_CURSOR(
        code = 39,
        R.string.error_code_title_bad_cursor,
        R.string.error_code_summary_something_went_wrong,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * No constant uses code 41, so valueOf(41) returns null and the caller has to handle that
     * case.
     */
    GUEST_USER_FORBIDDEN(
        code = 40,
        R.string.error_code_title_guest_forbidden,
        R.string.error_code_summary_guest_forbidden,
        R.drawable.illustration_error_invalid
    ),
    BOOKING_CATEGORY_NOT_ALLOWED(
        code = 42,
        R.string.error_code_title_booking_category_not_allowed,
        R.string.error_code_summary_booking_category_not_allowed,
        R.drawable.illustration_error_incorrect
    ),
    /**
     * These resource names lack the error_code_ prefix used by most entries, so search for them by
     * their exact names when editing the text.
     */
    REFERRAL_ALREADY_CLAIMED(
        code = 43,
        R.string.referral_already_availed,
        R.string.you_have_already_referral_benefit,
        R.drawable.illustration_error_incorrect
    ),
    INVALID_REFERRAL_CODE(
        code = 44,
        R.string.invalid_referral_code,
        R.string.referral_code_invalid_description,
        R.drawable.illustration_error_not_found
    ),
    CANNOT_REFER_SELF(
        code = 45,
        R.string.cannot_refer_self,
        R.string.you_cannot_refer_yourself,
        R.drawable.illustration_error_mismatch
    ),
    /**
     * Feed Management
     */
    POST_NOT_FOUND(
        code = 100,
        R.string.error_code_post_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    /**
     * Has the same title, summary and drawable as POST_NOT_FOUND (100), so only the code separates
     * the two. The collection pair 105 and 106 works the same way.
     */
    POST_NOT_FOUND_FOR_USER(
        code = 101,
        R.string.error_code_post_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    POST_REACTION_INVALID(
        code = 102,
        R.string.error_code_title_post_reaction_invalid,
        R.string.error_code_summary_post_reaction_invalid,
        R.drawable.illustration_error_invalid
    ),
    USER_MAX_COLLECTIONS_EXCEEDED(
        code = 103,
        R.string.error_code_title_user_max_collection_exceeded,
        R.string.error_code_summary_user_max_collection_exceeded,
        R.drawable.illustration_error_invalid
    ),
    POST_COLLECTION_MAX_POSTS_EXCEEDED(
        code = 104,
        R.string.error_code_title_collection_post_limit_exceeded,
        R.string.error_code_summary_collection_post_limit_exceeded,
        R.drawable.illustration_error_invalid
    ),
    POST_COLLECTION_NOT_FOUND_FOR_USER(
        code = 105,
        R.string.error_code_post_collection_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    POST_COLLECTION_NOT_FOUND(
        code = 106,
        R.string.error_code_post_collection_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    /**
     * Reuses the FORBIDDEN (403) resources, so it renders exactly like FORBIDDEN.
     */
    USER_NOT_AUTHOR_OF_POST(
        code = 107,
        R.string.error_code_title_forbidden,
        R.string.error_code_summary_forbidden,
        R.drawable.illustration_error_invalid
    ),
    COMMENT_NOT_FOUND(
        code = 108,
        R.string.error_code_comment_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    COMMENT_REPLY_NOT_FOUND(
        code = 109,
        R.string.error_code_comment_reply_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    /**
     * Declared here, out of numeric order, although its code is 15. Lookup goes through the code
     * map, so position only changes the ordinal and the order of values(). Moving this entry would
     * not change what valueOf(15) returns.
     */
    DEVICE_NOT_FOUND(
        code = 15,
        R.string.error_code_title_device_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),

    /**
     * Non - Http codes
     */

    NOT_FOUND(
        code = 18135,
        R.string.error_code_title_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    /**
     * NO_INTERNET and REQUEST_TIMEOUT are the two constants drawn with the internet-issue
     * illustration.
     */
    NO_INTERNET(
        code = 18136,
        R.string.error_code_title_no_internet,
        R.string.error_code_summary_no_internet,
        R.drawable.illustration_error_internet_issue
    ),
    REQUEST_TIMEOUT(
        code = 18137,
        R.string.error_code_title_request_timeout,
        R.string.error_code_summary_request_timeout,
        R.drawable.illustration_error_internet_issue
    ),
    SESSION_EXPIRED(
        code = 18138,
        R.string.error_code_title_session_expired,
        R.string.error_code_summary_session_expired,
        R.drawable.illustration_error_session_expired
    ),
    /**
     * Codes 18135–18139 here and 18140–18141 below form one contiguous block, and 18142 is the
     * next value in it that no constant shown uses.
     */
    MAX_SESSION_LIMIT_REACHED(
        code = 18139,
        R.string.error_code_title_session_limit_reached,
        R.string.error_code_summary_session_limit_reached,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * Generic Input Errors
     */
    INVALID(
        18140,
        R.string.error_code_title_invalid,
        R.string.error_code_summary_invalid,
        R.drawable.illustration_error_invalid
    ),
    /**
     * INVALID and INCORRECT pass their code positionally, unlike the named `code =` entries above.
     * Both forms bind to the same first parameter.
     */
    INCORRECT(
        18141,
        R.string.error_code_title_incorrect,
        R.string.error_code_summary_incorrect,
        R.drawable.illustration_error_incorrect
    ),
    /**
     * Campaigns
     */
    CAMPAIGN_NOT_FOUND(
        200,
        R.string.error_code_title_campaign_not_found,
        R.string.error_code_summary_campaign_not_found,
        R.drawable.illustration_error_not_found
    ),
    CAMPAIGN_PARTICIPATION_NOT_FOUND(
        201,
        R.string.error_code_title_campain_participation_not_found,
        R.string.error_code_summary_campaign_participation_not_found,
        R.drawable.illustration_error_not_found
    ),
    PAYMENT_INVALID(
        202,
        R.string.error_code_title_payment_invalid,
        R.string.error_code_summary_payment_invalid,
        R.drawable.illustration_error_invalid
    ),
    /**
     * Codes 203 and 204 are the only campaign codes drawn with the session-expired illustration.
     */
    CAMPAIGN_PARTICIPATION_YET_TO_START(
        203,
        R.string.error_code_title_campaign_participation_yet_to_start,
        R.string.error_code_summary_campaign_participation_yet_to_start,
        R.drawable.illustration_error_session_expired
    ),
    CAMPAIGN_PARTICIPATION_ENDED(
        204,
        R.string.error_code_title_campaign_paticipation_ended,
        R.string.error_code_summary_campaign_participation_ended,
        R.drawable.illustration_error_session_expired
    ),
    USER_ALREADY_PARTICIPATED_IN_CAMPAIGN(
        205,
        R.string.error_code_title_user_already_participated_in_campaign,
        R.string.error_code_summary_user_already_participated_in_campaign,
        R.drawable.illustration_error_something_went_wrong
    ),
    CAMPAIGN_REQUIRES_EXCLUSIVE_PARTICIPATION(
        206,
        R.string.error_code_title_campaign_requires_exclusive_participation,
        R.string.error_code_summary_campaign_requires_exclusive_participation,
        R.drawable.illustration_error_invalid
    ),
    CAMPAIGN_REACHED_MAX_PARTICIPATION(
        207,
        R.string.error_code_reached_max_participation,
        R.string.error_code_summary_reached_max_participation,
        R.drawable.illustration_error_incorrect
    ),
    /**
     * Store Misc
     */
    COUPON_NOT_FOUND(
        300,
        R.string.error_code_title_coupon_not_found,
        R.string.error_code_summary_coupon_not_found,
        R.drawable.illustration_error_not_found
    ),
    CART_NOT_FOUND(
        301,
        R.string.error_code_title_cart_not_found,
        R.string.error_code_summary_cart_not_found,
        R.drawable.illustration_error_not_found
    ),
    CART_ALREADY_PROCESSED(
        302,
        R.string.error_code_title_cart_already_processed,
        R.string.error_code_summary_cart_already_processed,
        R.drawable.illustration_error_something_went_wrong
    ),
    CART_AMOUNT_INSUFFICIENT_FOR_COUPON(
        303,
        R.string.error_code_title_cart_amount_insufficient_for_coupon,
        R.string.error_code_summary_cart_amount_insufficient_for_coupon,
        R.drawable.illustration_error_mismatch
    ),
    /**
     * Codes 304 through 315 all carry this title, summary and drawable, so they render
     * identically. Only the code, and so the constant, tells them apart.
     */
    COUPON_ALREADY_USED_BY_USER(
        304,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    COUPON_ALREADY_APPLIED_ON_CART(
        305,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    NO_COUPON_APPLIED_ON_CART(
        306,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    ITEM_NOT_IN_CART(
        307,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    ITEM_ALREADY_IN_CART(
        308,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    ORDER_NOT_FOUND(
        309,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    PAYMENT_SIGNATURE_MISMATCH(
        310,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    PAYMENT_NOT_FOUND_ON_GATEWAY(
        311,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    PAYMENT_NOT_FOUND(
        312,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    PAYMENT_ALREADY_REFUNDED(
        313,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    CANNOT_REFUND_PAYMENT(
        314,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    REFUND_NOT_FOUND(
        315,
        R.string.error_code_title_cart_already_used_by_user,
        R.string.error_code_summary_cart_already_used_by_user,
        R.drawable.illustration_error_incorrect
    ),
    FUND_ACCOUNT_NOT_ACTIVE(
        316,
        R.string.inactive_bank_account,
        R.string.inactive_bank_account_description,
        R.drawable.illustration_error_invalid
    ),
    /**
     * Codes 317 and 318 share the low-balance title but take different summaries, so each still
     * shows its own description.
     */
    WALLET_AMOUNT_LOWER_THAN_MINIMUM_WITHDRAW_REQUIREMENT(
        317,
        R.string.balance_low,
        R.string.min_withdraw_balance_description,
        R.drawable.illustration_error_incorrect
    ),
    INSUFFICIENT_WALLET_BALANCE(
        318,
        R.string.balance_low,
        R.string.balance_low_description,
        R.drawable.illustration_error_incorrect
    ),
    WALLET_NOT_FOUND(
        319,
        R.string.wallet_not_found,
        R.string.wallet_not_found_description,
        R.drawable.illustration_error_not_found
    ),
    /**
     * Codes 320 and 321 share title and summary, and 321 uses the not-found drawable instead.
     */
    FUND_ACCOUNT_NOT_VERIFIED(
        320,
        R.string.pending_verification,
        R.string.bank_account_not_verified_description,
        R.drawable.illustration_error_invalid
    ),
    FUND_ACCOUNT_VERIFICATION_NOT_FOUND(
        321,
        R.string.pending_verification,
        R.string.bank_account_not_verified_description,
        R.drawable.illustration_error_not_found
    ),
    FUND_ACCOUNT_ALREADY_VERIFIED(
        322,
        R.string.already_verified,
        R.string.bank_already_verified_description,
        R.drawable.illustration_error_invalid
    ),
    FUND_ACCOUNT_ALREADY_EXISTS(
        323,
        R.string.bank_account_already_exists,
        R.string.bank_account_already_exists_description,
        R.drawable.illustration_error_invalid
    ),
    FUND_ACCOUNT_NOT_FOUND(
        324,
        R.string.bank_account_not_found,
        R.string.bank_account_not_found_description,
        R.drawable.illustration_error_not_found
    ),
    USER_MOBILE_OR_EMAIL_INVALID(
        325,
        R.string.email_or_mobile_invalid,
        R.string.email_or_mobile_invalid_description,
        R.drawable.illustration_error_incorrect
    ),
    /**
     * The title is the plain not_found string, and the summary slot takes label_contact_support
     * instead of an error_code_ summary.
     */
    CUSTOMER_RECORD_NOT_FOUND(
        326,
        R.string.not_found,
        R.string.label_contact_support,
        R.drawable.illustration_error_not_found
    ),
    KYC_NOT_FOUND(
        327,
        R.string.kyc_incomplete,
        R.string.kyc_incomplete_description,
        R.drawable.illustration_error_not_found
    ),
    /**
     * Code 332 follows 327 with nothing in between, so valueOf(328) through valueOf(331) return
     * null.
     */
    FUND_ACCOUNT_LIMIT_EXCEED(
        332,
        R.string.bank_limit_exceed,
        R.string.bank_limit_exceed_description,
        R.drawable.illustration_error_invalid
    ),
    /**
     *  Events
     */
    EVENT_NOT_FOUND(
        600,
        R.string.event_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    EVENT_DISCUSSION_NOT_FOUND(
        601,
        R.string.discussion_not_found_title,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    /**
     *  Notifications
     */
    NOTIFICATION_NOT_FOUND(
        700,
        R.string.notification_not_found,
        R.string.error_code_summary_not_found,
        R.drawable.illustration_error_not_found
    ),
    /**
     * KYC
     */
    KYC_FAILED(
        135302,
        R.string.kyc_failed,
        R.string.kyc_failed_description,
        R.drawable.illustration_error_something_went_wrong
    ),
    /**
     * The KYC codes are declared as 135302 and then 135301, which only affects the ordinal and
     * values() order. The semicolon after this last entry ends the constant list and must come
     * before the companion object.
     */
    KYC_PENDING(
        135301,
        R.string.kyc_pending,
        R.string.kyc_pending_description,
        R.drawable.illustration_error_mismatch
    );

    /**
     * Adds a numeric lookup alongside the compiler-generated valueOf(String). That one matches by
     * name and throws IllegalArgumentException on an unknown name, while this one returns null.
     */
    companion object {
        /**
         * Keyed by code, with one entry per constant as long as codes stay distinct. It is private
         * and written only in init, so after initialization it is only read.
         */
        private val errorCodeToEnumMap: MutableMap<Int, ErrorCode> =
            mutableMapOf()

        /**
         * Runs once, when the companion is initialized. The enum constants already exist by then,
         * so values() returns every constant.
         */
        init {
            // If two constants ever shared a code, the one declared later would overwrite the
            // earlier one here, and valueOf would never return the earlier one.
            values().forEach {
                errorCodeToEnumMap[it.code] = it
            }
        }

        /**
         * A null input short-circuits through ?.let and returns null without touching the map, and
         * any other value is a plain map lookup. For example, valueOf(403) gives FORBIDDEN,
         * valueOf(15) gives DEVICE_NOT_FOUND, and valueOf(41) and valueOf(null) both give null. An
         * unknown code does not fall back to SOMETHING_WENT_WRONG, so callers must handle null.
         */
        fun valueOf(numericCode: Int?): ErrorCode? = numericCode?.let { errorCodeToEnumMap[it] }
    }
}
