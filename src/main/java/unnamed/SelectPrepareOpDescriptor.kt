/*
 * Completes the prepare step of a lock-free list operation on behalf of a select clause, then
 * decides the atomic operation and writes the outcome into the select object.
 */
package unnamed

import kotlinx.coroutines.internal.AtomicOp
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.OpDescriptor
import kotlinx.coroutines.selects.NOT_SELECTED
import kotlinx.coroutines.selects.SelectBuilderImpl

class SelectPrepareOpDescriptor(@JvmField val prepareOp: LockFreeLinkedListNode.PrepareOp) : OpDescriptor() {
    override val atomicOp: AtomicOp<*> get() = prepareOp.atomicOp

    override fun perform(affected: Any?): Any? {
        val select = affected as SelectBuilderImpl<*>
        prepareOp.finishPrepare()
        val failure = prepareOp.atomicOp.decide(null)
        // A null failure means the operation succeeded, so the prepared descriptor is written; any
        // failure resets the select to NOT_SELECTED.
        val update = if (failure == null) prepareOp.desc else NOT_SELECTED
        val state = SelectBuilderImpl.e
        // Replace this descriptor with the outcome, unless something else already replaced it
        while (!state.compareAndSet(select, this, update) && state.get(select) === this) {}
        return failure
    }
}
