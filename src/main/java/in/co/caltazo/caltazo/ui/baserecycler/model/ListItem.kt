/*
 * Common contract for list rows: each reports its kind and selection state. Cast filters a mixed
 * list down to one concrete type.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler.model

interface ListItem {
    enum class ItemKind {
        DATA,
        LOADING,
        INFO
    }

    fun getItemKind(): ItemKind

    fun isItemSelectable(): Boolean

    fun isItemSelected(): Boolean

    fun setIsItemSelected(value: Boolean)

    object Cast {
        // Reified T makes the `is T` check work at runtime. Non-matching items are dropped, order
        // is kept, and empty input gives an empty list.
        inline fun <reified T> convertToArrayList(list: List<ListItem>)
                : ArrayList<T> {
            val arrayList: ArrayList<T> = arrayListOf()
            list.forEach {
                if (it is T) {
                    arrayList.add(it)
                }
            }
            return arrayList
        }
    }
}
