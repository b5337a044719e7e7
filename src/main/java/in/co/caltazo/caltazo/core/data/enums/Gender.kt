package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R

enum class Gender(@StringRes val stringDisplayResource: Int) {
    @SerializedName("M")
    MALE(R.string.activity_user_profile_text_view_gender_txt_male),
    @SerializedName("F")
    FEMALE(R.string.activity_user_profile_dialog_gender_female);

    companion object {
        /** The gender for its server code ("M" or "F", the first letter of its name); null for any other. */
        fun fromCode(code: String?): Gender? = values().firstOrNull { it.name.take(1) == code }

        fun array() {
            values().map { it.stringDisplayResource }.toTypedArray()
        }
    }
}
