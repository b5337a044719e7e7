/*
 * Single-argument callback that picks one of three actions by mode, applied to an untyped target.
 * Mode 0 records a group of indices with its min-to-max range. Mode 1 removes a bank account row.
 * Any other mode detaches a disk cache editor under the cache's lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import `in`.co.caltazo.caltazo.wallet.bank.ManageBankAccountActivity
import java.io.IOException
import okhttp3.internal.cache.DiskLruCache

class DispatchLambda2(private val position: Int, private val mode: Int, private val target: Any)
        : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val indices = p1 as List<Int>
                // An empty list makes minOf throw NoSuchElementException. For [3, 7, 5] the range
                // is 3..7.
                val startShopId = indices.minOf { it }
                val endShopId = indices.maxOf { it }
                val allSlots = target as MutableList<MutableList<IndexRangeGroup>>
                // The group is appended to the inner list at position, which must already exist.
                allSlots[position].add(IndexRangeGroup(indices, IntRange(startShopId, endShopId)))
            }
            1 -> {
                // Nothing happens for false.
                if (p1 as Boolean) {
                    val activity = target as ManageBankAccountActivity
                    activity.uiState.bankAccountList.removeAt(position)
                    // The item is removed from the list before notifying, so the adapter sees the
                    // reduced size.
                    activity.adapter.notifyItemRemoved(position)
                }
            }
            else -> {
                // The cast only checks the argument's type; the exception is otherwise unused.
                p1 as IOException
                val editor = target as DiskLruCache.Editor
                synchronized(enclosingCache(editor)) {
                    editor.detach()
                }
            }
        }
    }

    // The editor locks on the cache that created it, which is only reachable through its outer-instance field.
    private fun enclosingCache(editor: DiskLruCache.Editor): Any =
        DiskLruCache.Editor::class.java.getDeclaredField("this\$0").apply { isAccessible = true }.get(editor)
}
