/*
 * Header rows for the shared recycler list, each holding one or more heading strings. Headers
 * report the DATA kind and can never be selected.
 */
package `in`.co.caltazo.caltazo.core.data.models

import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

sealed class ListHeaderItem(var headings: Array<String>) : ListItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so SingleHeaderItem("A") never equals
        // MultipleHeaderItem(arrayOf("A")) even with the same headings.
        if (javaClass != other?.javaClass) return false

        other as ListHeaderItem

        if (!headings.contentEquals(other.headings)) return false

        return true
    }

    override fun getItemKind() = ListItem.ItemKind.DATA

    /**
     * Hashes the array contents to agree with the contentEquals check in equals.
     */
    override fun hashCode(): Int = headings.contentHashCode()

    override fun isItemSelectable(): Boolean = false

    override fun isItemSelected(): Boolean = false

    /**
     * Ignores the value, so isItemSelected stays false.
     */
    override fun setIsItemSelected(value: Boolean) {}

    /**
     * Single header item
     */
    class SingleHeaderItem(heading: String) : ListHeaderItem(arrayOf(heading))

    /**
     * Header item with multiple headings
     */
    class MultipleHeaderItem(headings: Array<String>) : ListHeaderItem(headings)

}
