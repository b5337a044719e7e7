/*
 * Holds one media banner as Gson reads it from JSON, each property bound to the key named in its
 * SerializedName annotation. Parcelize generates the Parcelable code, so a banner can travel in an
 * Intent or Bundle. The media, onClick, actionButtons and style properties use the types in the
 * props and widgets packages.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.ui.props.OnClick
import `in`.co.caltazo.caltazo.core.data.models.ui.props.Style
import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Button
import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Media
import kotlinx.parcelize.Parcelize

/**
 * The screen and platform code sets hold Int values, while Screen and Platform store their codes
 * as Short. JvmSuppressWildcards keeps the Java signatures as plain types such as Set<Integer>
 * instead of wildcard types.
 */
@Parcelize
data class MediaBanner(
  @SerializedName("_id") var _id: String?,
  @SerializedName("order") var order: Short,
  @SerializedName("screenCode") var screenCode: Set<@JvmSuppressWildcards(suppress = true) Int>,
  @SerializedName("platFormCode") var platFormCode: Set<@JvmSuppressWildcards(suppress = true) Int>,
  @SerializedName("media") var media: @JvmSuppressWildcards(suppress = true) Media,
  @SerializedName("onClick") var onClick: @JvmSuppressWildcards(suppress = true) OnClick?,
  @SerializedName("actionButtons") var actionButtons: @JvmSuppressWildcards(suppress = true) List<Button>?,
  @SerializedName("style") var style: @JvmSuppressWildcards(suppress = true) Style?,
  @SerializedName("authorId") var authorId: String?,
  @SerializedName("updatedAt") var updatedAt: Long?,
  @SerializedName("createdAt") var createdAt: Long?,
  @SerializedName("__v") var __v: Long?,
) : Parcelable
