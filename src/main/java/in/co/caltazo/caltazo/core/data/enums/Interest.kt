/*
 * Lists the selectable interest categories, each pairing a lowercase code string with a string
 * resource for its display name.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.StringRes
import `in`.co.caltazo.caltazo.R

enum class Interest(val code: String, @StringRes val nameRes: Int) {
    SPORTS("sports", R.string.sports),
    ESPORTS("esports", R.string.esports),
    DANCE("dance", R.string.dance),
    SINGING("singing", R.string.singing),
    TRAVEL("travel", R.string.travel),
    COMEDY("comedy", R.string.comedy),
    OTHERS("others", R.string.others)
}
