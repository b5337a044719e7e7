/*
 * Holds one bank branch's details, filled from JSON by Gson, with every value nullable so a key
 * missing from a response leaves null instead of failing.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

/**
 * The field: target puts each SerializedName on the backing field, where Gson reads it. The
 * property bank also accepts the key bankName, and bankCode also accepts bankcode, so either
 * spelling fills the same property. Only ifsc has a default, and it applies only when the object
 * is built from Kotlin code.
 */
data class IFSC(

    @field:SerializedName("micr") var micr: String?,
    @field:SerializedName("branch") var branch: String?,
    @field:SerializedName("address") var address: String?,
    @field:SerializedName("state") var state: String?,
    @field:SerializedName("contact") var contact: String?,
    @field:SerializedName("upi") var upi: Boolean?,
    @field:SerializedName("rtgs") var rtgs: Boolean?,
    @field:SerializedName("city") var city: String?,
    @field:SerializedName("centre") var centre: String?,
    @field:SerializedName("district") var district: String?,
    @field:SerializedName("neft") var neft: Boolean?,
    @field:SerializedName("imps") var imps: Boolean?,
    @field:SerializedName("swift") var swift: String?,
    @field:SerializedName("iso3166") var iso3166: String?,
    @field:SerializedName(value = "bank", alternate = ["bankName"]) var bank: String?,
    @field:SerializedName(value = "bankCode", alternate = ["bankcode"]) var bankCode: String?,
    @field:SerializedName("ifsc") var ifsc: String? = null

)
