/*
 * Holds one alert banner as read through Gson, with each JSON key mapped to a property by its
 * @SerializedName. A required title and action button come with an optional summary, description,
 * second button, two icons and a style. Sets of screen codes and platform codes go with them.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.ui.props.Style
import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Button
import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Icon
import `in`.co.caltazo.caltazo.core.data.models.ui.widgets.Text

/**
 * All properties are mutable vars. The first six cannot be null, and the rest can, so a payload
 * may leave out the later fields. Because the code fields are Sets, a repeated code in the JSON is
 * kept only once.
 */
data class AlertBanner(
    @SerializedName("_id")
    var _id: String,
    @SerializedName("order")
    var order: Short,
    @SerializedName("screenCode")
    var screenCode: Set<Int>,
    @SerializedName("platFormCode")
    var platFormCode: Set<Int>,
    @SerializedName("title")
    var title: Text,
    @SerializedName("actionButton")
    var actionButton: Button,
    @SerializedName("summary")
    var summary: Text?,
    @SerializedName("description")
    var description: Text?,
    @SerializedName("bigActionButton")
    var bigActionButton: Button?,
    @SerializedName("headerIcon")
    var headerIcon: Icon?,
    @SerializedName("highlightIcon")
    var highlightIcon: Icon?,
    @SerializedName("style")
    var style: Style?,
    @SerializedName("authorId")
    var authorId: String?,
    @SerializedName("updatedAt")
    var updatedAt: Long?,
    @SerializedName("createdAt")
    var createdAt: Long?,
    @SerializedName("__v")
    var __v: Long?,
)
