/*
 * Defines the fixed set of user categories, each carrying a numeric code, a lower-case string
 * code, and resource ids for its name, summary, description and two icons, with Gson mapping each
 * constant by its upper-case name. The companion turns codes back into constants by scanning all
 * values and memoizing each hit in one of two HashMaps, so repeat lookups of a known code skip the
 * scan. Codes that match nothing are never cached and are rescanned on every call.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R

@SuppressLint("NonConstantResourceId")
enum class UserCategory(
    val categoryNumericCode: Int,
    val categoryStringCode: String,
    @StringRes val categoryNameResource: Int,
    @StringRes val categorySummaryResource: Int,
    @StringRes val categoryDescriptionResource: Int,
    @DrawableRes val categoryIconResource: Int,
    @DrawableRes val categorySmallIconResource: Int,
) {
    /**
     * The seven numeric codes are unique and unordered, so a code lookup finds at most one
     * constant.
     */
    @SerializedName("ATHLETE")
    ATHLETE(
        826, "athlete",
        R.string.category_athlete,
        R.string.category_athlete_summary,
        R.string.category_athlete_description,
        R.drawable.icon_avatar_athlete,
        R.drawable.icon_detailed_athlete_small
    ),

    @SerializedName("COACH")
    COACH(
        751, "coach",
        R.string.category_coach,
        R.string.category_coach_summary,
        R.string.category_coach_description,
        R.drawable.icon_avatar_coach,
        R.drawable.icon_detailed_coach_small
    ),

    @SerializedName("ACADEMY")
    ACADEMY(
        695, "academy",
        R.string.category_academy,
        R.string.category_academy_summary,
        R.string.category_academy_description,
        R.drawable.icon_avatar_academy,
        R.drawable.icon_detailed_academy_small
    ),

    @SerializedName("SPONSOR")
    SPONSOR(
        691, "sponsor",
        R.string.category_sponsor,
        R.string.category_sponsor_summary,
        R.string.category_sponsor_description,
        R.drawable.icon_avatar_sponsor,
        R.drawable.icon_detailed_sponsor_small
    ),


    @SerializedName("ASSOCIATION")
    ASSOCIATION(
        694, "association",
        R.string.category_association,
        R.string.category_association_summary,
        R.string.category_association_description,
        R.drawable.icon_avatar_association,
        R.drawable.icon_detailed_association_small
    ),

    @SerializedName("PHYSIOTHERAPIST")
    PHYSIOTHERAPIST(
        696, "physiotherapist",
        R.string.category_physiotherapist,
        R.string.category_physiotherapist_summary,
        R.string.category_physiotherapist_description,
        R.drawable.icon_avatar_physiotherapist,
        R.drawable.icon_detailed_physiotherapist_small
    ),


    @SerializedName("NUTRITIONIST")
    NUTRITIONIST(
        492, "nutritionist",
        R.string.category_nutritionist,
        R.string.category_nutritionist_summary,
        R.string.category_nutritionist_description,
        R.drawable.icon_avatar_nutritionist,
        R.drawable.icon_detailed_nutritionist_small
    );


    companion object {
        /**
         * Built once in declaration order and shared; listOfCategoriesExcept hands back this same
         * instance when given nothing to exclude.
         */
        val allUserCategoriesList = values().toList()

        /**
         * This Cache is there to speed-up the retrieval of UserCategory from Category
         * numeric code.
         *
         * * Defined private, Abstracted from other classes
         * * We have a public function to retrieve.
         */
        private val numericCodeToUserCategoryCache = HashMap<Int, UserCategory>()
        /**
         * A cache hit returns at once; on a miss, the first constant with a matching code is
         * cached and returned, e.g. 751 yields COACH. An unknown code such as 0 returns null and
         * leaves the cache unchanged.
         */
        fun fromNumericCode(code: Int): UserCategory? {
            if (code in numericCodeToUserCategoryCache)
                return numericCodeToUserCategoryCache[code]
            enumValues<UserCategory>().forEach {
                if (it.categoryNumericCode == code) {
                    numericCodeToUserCategoryCache[code] = it
                    return it
                }
            }
            return null
        }

        /**
         * Unknown codes are dropped while input order and duplicates are kept, e.g. [751, 0, 751]
         * gives [COACH, COACH]; an empty input gives an empty list.
         */
        fun <T : Iterable<Int>> fromNumericCodes(numericCodes: T): ArrayList<UserCategory> {
            val mutableList = arrayListOf<UserCategory>()
            numericCodes.forEach { code ->
                val category = fromNumericCode(code)
                if (category != null)
                    mutableList.add(category)
            }
            return mutableList
        }

        /**
         * @see numericCodeToUserCategoryCache
         */
        private val stringCodeToUserCategoryCache = HashMap<String, UserCategory>()

        /**
         * Matching is exact and case-sensitive, so "coach" yields COACH but "COACH" returns null.
         */
        fun fromStringCode(code: String): UserCategory? {
            if (code in stringCodeToUserCategoryCache)
                return stringCodeToUserCategoryCache[code]
            enumValues<UserCategory>().forEach {
                if (it.categoryStringCode == code) {
                    stringCodeToUserCategoryCache[code] = it
                    return it
                }
            }
            return null
        }

        /**
         * Keeps declaration order and ignores codes matching no category, e.g. excluding 826 and
         * 492 leaves five categories.
         */
        fun listOfCategoriesExcept(vararg categoriesToExclude: Int): List<UserCategory> {
            if (categoriesToExclude.isEmpty())
                return allUserCategoriesList

            return allUserCategoriesList.filter { category -> category.categoryNumericCode !in categoriesToExclude }
        }

        /**
         * An unknown code makes the !! assertion throw a NullPointerException instead of returning
         * null.
         */
        @SuppressLint("NonConstantResourceId")
        @StringRes
        fun getDisplayString(categoryNumericCode: Int) = this.fromNumericCode(categoryNumericCode)!!.categoryNameResource
    }
}
