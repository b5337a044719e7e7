/*
 * Keeps the remote URLs of the JSON animation files used across the app as constants, so screens
 * name an animation instead of repeating its address.
 */
package `in`.co.caltazo.caltazo.util

object AnimationUtils {
    /**
     * DefaultAnimation and SuccessAnimation hold the same URL, so both load one file, but editing
     * one constant leaves the other unchanged.
     */
    const val DefaultAnimation = "https://cdn.media-host.example/design/animation/success.json"
    const val ErrorAnimation = "https://cdn.media-host.example/design/animation/error.json"
    const val NoContentAnimation = "https://cdn.media-host.example/design/animation/nothing.json"
    const val CoinAnimation = "https://cdn.media-host.example/design/animation/coin.json"
    const val DiamondAnimation = "https://cdn.media-host.example/design/animation/diamond.json"
    const val PodiumAnimation = "https://cdn.media-host.example/design/animation/podium.json"
    const val SuccessAnimation = "https://cdn.media-host.example/design/animation/success.json"
    const val TrophyAnimation = "https://cdn.media-host.example/design/animation/trophy.json"
    const val UploadAnimation = "https://cdn.media-host.example/design/animation/uploading.json"
    const val GiftAnimation = "https://cdn.media-host.example/design/animation/gift.json"
    /**
     * The file name in a path need not match its constant's name, as here.
     */
    const val WinnerAnimation = "https://cdn.media-host.example/design/animation/winner_medals.json"
    const val ReferralAnimation = "https://cdn.media-host.example/design/animation/share_n_referral.json"
    const val JoinStartAnimation = "https://cdn.media-host.example/design/animation/join.json"
}
