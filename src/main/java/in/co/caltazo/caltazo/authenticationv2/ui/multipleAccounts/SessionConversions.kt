/*
 * Converts sessions between the stored Session form and the SessionV2 form in both directions and
 * keeps every shared field as it is. A Session converted to SessionV2 and back has its original
 * fields again. The reverse trip can change a SessionV2, because its category and type are rebuilt
 * from the user.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts

import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.enums.UserType
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.SessionV2

/**
 * SessionRepository stores the sessions table as Session rows; the v2 screens hold them as SessionV2,
 * which adds the user's category and type. Stored rows don't keep those two, so they are read back
 * from the user: the category it carries (athlete when unknown), and a guest when it has neither mobile nor
 * email (as BaseActivity.isGuestSession tells), else its verification flag.
 */
fun Session.toSessionV2() = SessionV2(
    sessionId, isActive, accessTokenType, user,
    user.category?.let { UserCategory.fromNumericCode(it) } ?: UserCategory.ATHLETE,
    accessToken, refreshToken, accessTokenExpiresAt, refreshTokenExpiresAt, createdAt,
    if (user.primaryMobile.isNullOrEmpty() && user.primaryEmail.isNullOrEmpty()) UserType.GUEST
    else if (user.isUserAccountVerified) UserType.REGISTERED_VERIFIED else UserType.REGISTERED_UNVERIFIED
)

/**
 * Copies the nine shared fields in order and drops category and user type. For example, a
 * SessionV2 marked REGISTERED_VERIFIED whose user has neither mobile nor email comes back from
 * toSessionV2 as GUEST.
 */
fun SessionV2.toSession() = Session(
    sessionId, isActive, accessTokenType, user, accessToken, refreshToken,
    accessTokenExpiresAt, refreshTokenExpiresAt, createdAt
)
