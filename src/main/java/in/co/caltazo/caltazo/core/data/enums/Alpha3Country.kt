/*
 * Describes each supported country by its three-letter code, with its two-letter code, name, flag,
 * dial codes with and without plus, currency and continent.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import com.google.gson.annotations.SerializedName

enum class Alpha3Country(
    val alpha2Code: String,
    val countryName: String,
    val countryFlag: String,
    val dialCodeWOPlus: String,
    val dialCodeWPlus: String,
    val currencyCode: String,
    val currencyName: String,
    val continentCode: String,
    val continentName: String
) {
    @SerializedName("IND")
    IND(
        alpha2Code = "IN",
        countryName = "India",
        countryFlag = "🇮🇳",
        dialCodeWOPlus = "91",
        dialCodeWPlus = "+91",
        currencyCode = "INR",
        currencyName = "Indian Rupee",
        continentCode = "AS",
        continentName = "Asia"
    );
    /**
     * Built once from values(), so the list keeps declaration order and is not rebuilt on each
     * access.
     */
    companion object{
        val allCountriesList = values().toList()
    }
}
