/*
 * Supplies default values as zero-argument functions, one shared instance per index in the
 * companion, which getDefaultValue switches on. Each invoke builds a new object, so every caller
 * gets its own LiveData, list or pagination client rather than a shared one.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.PaginationClient

import kotlin.jvm.internal.Lambda

class DefaultValueProvider(private val index: Int): Lambda<Any>(0), Function0<Any> {
    companion object {
        val EMPTY_LIVE_DATA = DefaultValueProvider(0)
        val NULL_LIVE_DATA = DefaultValueProvider(1)
        val EMPTY_LIST = DefaultValueProvider(2)
        val EMPTY_SECOND_LIST = DefaultValueProvider(3)
        val EMPTY_THIRD_LIST = DefaultValueProvider(4)
        val PAGINATION_CLIENT = DefaultValueProvider(5)
        val CURSOR_PAGINATION_CLIENT = DefaultValueProvider(6)
        val DEFAULT_CURSOR_PAGINATION_CLIENT = DefaultValueProvider(7)
    }


    override fun invoke(): Any = getDefaultValue()

    private fun createPaginationClient(): PaginationClient = PaginationClient(18)

    fun createEmptyList(): List<Any?> = ArrayList()

    fun createCursorPaginationClient(): CursorBasedPaginationClient<Any?> = CursorBasedPaginationClient(5)

    private fun getDefaultValue(): Any = when(index) {
        0 -> MutableLiveData<Any?>()
        // Unlike index 0, this LiveData starts with an explicit null value.
        1 -> MutableLiveData<Any?>(null)
        // Indexes 2, 3 and 4 all give a new empty ArrayList, so those three constants differ only
        // in identity.
        2, 3, 4 -> createEmptyList()
        5 -> createPaginationClient()
        6 -> createCursorPaginationClient()
        else -> createCursorPaginationClient()
    }
}
