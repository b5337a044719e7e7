/*
 * Describes a post collection read by Gson from JSON, together with its totals. It can be passed
 * between Android components as a Parcelable and shown as a row in a base recycler list.
 */
package `in`.co.caltazo.caltazo.core.data.models.postcollection

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class PostCollection(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("coverImage")
    var coverImage: String? = null,

    @SerializedName("authorId")
    var authorId: User? = null,

    @SerializedName("countPosts")
    var countPosts: Int? = null,

    @SerializedName("countPostReactions")
    var countPostReactions: Long? = null,

    @SerializedName("countPostViews")
    var countPostViews: Long? = null,

    @SerializedName("countPostComments")
    var countPostComments: Long? = null,

    @SerializedName("countPostWAShares")
    var countPostWAShares: Long? = null,

    @SerializedName("createdAt")
    var createdAt: Long? = null,

    ) : ListItem, Parcelable {
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA

    /**
     * Selection is switched off: the item always reports itself unselectable and unselected, and
     * setIsItemSelected discards its value, so no selection state is kept.
     */
    override fun isItemSelectable(): Boolean {
        return false
    }

    override fun isItemSelected(): Boolean {
        return false
    }

    override fun setIsItemSelected(value: Boolean) {

    }
}
