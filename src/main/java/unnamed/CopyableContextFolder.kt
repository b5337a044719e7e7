package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

// Adds each element to the context, copying copyable elements for the child
val FOLD_COPIES =
    fun(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        if (element is CopyableThreadContextElement<*>) context + element.copyForChild() else context + element

/**
 * Fold step that becomes true once any element is copyable and stays true after that.
 */
val ANY_COPYABLE =
    fun(hasCopyable: Boolean, next: CoroutineContext.Element) =
        hasCopyable || next is CopyableThreadContextElement<*>
