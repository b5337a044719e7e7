/*
 * Builds share and navigation links on one host. Campaign and training ids are Base64-encoded
 * through Base64Utils, while user, collection and post ids and the referral code are appended
 * exactly as passed.
 */
package `in`.co.caltazo.caltazo.util

import `in`.co.caltazo.caltazo.core.crypto.Base64Utils
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity

object DeepLinkUtil {
    @JvmStatic
    fun genCampaignShareLink(campaignId: String): String {
        return "https://links.share-host.example/campaign?id=" + Base64Utils.toBase64(campaignId)
    }

    @JvmStatic
    fun genUserProfileShareLink(userId: String): String {
        // userId is appended as is, with no encoding.
        return "https://links.share-host.example/share/user?uid=" + userId
    }

    @JvmStatic
    fun getCreatePostActivity(instanceType: CreatePostActivity.ActivityMode): String =
        "https://links.share-host.example/feed/post/create?type=$instanceType"

    @JvmStatic
    fun genCollectionShareLink(collectionId: String): String =
        "https://links.share-host.example/share/collection?cid=$collectionId"

    @JvmStatic
    fun getFeedPostShareLink(postId: String): String =
        "https://links.share-host.example/share/post/?pid=$postId"

    fun genCampaignDetailsShareLinks(
        campaignId: String
    ) = "https://links.share-host.example/campaign/" + Base64Utils.toBase64(campaignId) + "/details"

    fun getUserReferralLink(
        referralCode: String
    ) = "https://links.share-host.example/user-referral?referrer=" + referralCode.trim()

    @JvmStatic fun genTrainingCourseShareLink(courseId: String) = "https://links.share-host.example/training/course?id=" + Base64Utils.toBase64(courseId)
    @JvmStatic fun genTrainingSeasonShareLink(seasonId: String) = "https://links.share-host.example/training/season?id=" + Base64Utils.toBase64(seasonId)
    @JvmStatic fun genTrainingModuleShareLink(moduleId: String) = "https://links.share-host.example/training/module?id=" + Base64Utils.toBase64(moduleId)
    @JvmStatic fun genTrainingVideoShareLink(videoId: String) = "https://links.share-host.example/training/video?id=" + Base64Utils.toBase64(videoId)

    @JvmStatic
    fun getCampaignHome() = "https://links.share-host.example/campaigns/home"

    @JvmStatic
    fun getMyProfileHome() = "https://links.share-host.example/my-profile"

    @JvmStatic
    fun getSportsEventsActivity() = "https://links.share-host.example/sports_events/create"

    /**
     * This is the same referral path as getUserReferralLink, but without the referrer parameter.
     */
    fun getReferralScreenLink() = "https://links.share-host.example/user-referral"

    fun getWalletLink() = "https://links.share-host.example/my-wallet"
}
