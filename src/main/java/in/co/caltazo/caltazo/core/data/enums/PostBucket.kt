/*
 * Enumerates post buckets, each with an icon, a code and a name string resource; some constants
 * share an icon. The companion resolves codes to constants by scanning values and caching hits in
 * a map. It also maps collections of codes while dropping unknown ones, and exposes a fixed list
 * of all constants in declaration order.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `in`.co.caltazo.caltazo.R

enum class PostBucket(@DrawableRes val bucketIconResource: Int, val bucketCode: String, @StringRes val bucketNameResource: Int) {
    AUTHOR(R.drawable.icon_avatar_athlete, "author", R.string.author),
    LIKE4SUPPORT(R.drawable.icon_tag_trending_content, "like4support", R.string.bucket_like4support),
    TRENDING(R.drawable.icon_tag_trending_content, "trending", R.string.bucket_trending_content),
    ACADEMY(R.drawable.icon_tag_academy, "academy", R.string.bucket_academy),
    FOLLOWING(R.drawable.icon_tag_following, "following", R.string.bucket_following),
    MOTIVATION(R.drawable.icon_tag_motivation, "motivation", R.string.bucket_motivation),
    NUTRITION(R.drawable.icon_tag_nutrition, "nutrition", R.string.bucket_nutrition),
    PHYSIO(R.drawable.icon_tag_physio, "physio", R.string.bucket_physio),
    SPONSORS(R.drawable.icon_tag_sponsors, "sponsors", R.string.bucket_sponsors),
    /**
     * The code here is "mysport", with no underscore, unlike the constant name, so
     * fromCode("my_sport") returns null.
     */
    MY_SPORT(R.drawable.icon_tag_sport, "mysport", R.string.bucket_mysport),
    COACH(R.drawable.icon_avatar_coach, "coach", R.string.bucket_coach),
    ATHLETES(R.drawable.icon_avatar_athlete, "athletes", R.string.bucket_athletes);

    companion object {
        private val listOfPostBucket = values().asList()
        private val codeToPostBucketCache =
            LinkedHashMap<String, PostBucket>()

        /**
         * Found buckets are cached; misses are not, so an unknown code rescans all twelve
         * constants each time.
         */
        fun fromCode(code: String): PostBucket? {

            if (codeToPostBucketCache[code] != null) {
                return codeToPostBucketCache[code]
            }

            values().forEach { postBucket ->
                if (postBucket.bucketCode == code) {
                    codeToPostBucketCache[code] = postBucket
                    return postBucket
                }
            }

            return null

        }

        /**
         * Maps bucket codes in order, skipping unknown ones: ["trending", "x", "coach"] yields
         * [TRENDING, COACH].
         */
        fun <T : Iterable<String>> fromCodes(participationLevelCodesList: T): ArrayList<PostBucket> {
            val participationLevelList = ArrayList<PostBucket>()

            participationLevelCodesList.forEach { code ->
                fromCode(code)?.let { participationLevel ->
                    participationLevelList.add(participationLevel)
                }
            }

            return participationLevelList
        }

        fun asList(): List<PostBucket> {
            return listOfPostBucket
        }
    }
}
