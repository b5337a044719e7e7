/*
 * Function object whose behaviour is picked by kind. The companion holds one shared instance per
 * kind, for use as plain (Any?) -> Any? lambdas. Kinds 1 and 2 act the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.viewmodel.CreationExtras

// Kind 0 creates a SavedStateHandlesVM, every other kind returns the parent view
class ParentViewFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        return when(kind){
            0 -> {
                // The cast checks that the receiver is a CreationExtras and throws otherwise.
                // Nothing is read from it.
                receiver as CreationExtras
                SavedStateHandlesVM()
            }
            1 -> getParentView(receiver as View)
            else -> getParentView(receiver as View)
        }
    }

    fun getParentView(view: View): View?{
        // Returns null when the view has no parent or its parent is not a View.
        return view.getParent() as? View
    }


    companion object {
        val viewModelInitializer: (Any?) -> Any? = ParentViewFunction(0)
        val currentParentGetter: (Any?) -> Any? = ParentViewFunction(1)
        val parentGetter: (Any?) -> Any? = ParentViewFunction(2)
    }


}
