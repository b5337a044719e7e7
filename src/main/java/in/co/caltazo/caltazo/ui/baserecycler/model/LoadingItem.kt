/*
 * A list row that only shows a loading message; it can never be selected, so setIsItemSelected
 * ignores its argument.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler.model

/**
 * A list row showing progress with a message while the next items load.
 */
class LoadingItem(val loadingMessage: String) : ListItem {
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.LOADING

    override fun isItemSelectable(): Boolean = false

    override fun isItemSelected(): Boolean = false

    override fun setIsItemSelected(value: Boolean) {}
}
