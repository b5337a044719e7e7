/*
 * Reads the ViewModelStoreOwner from the view's own tag, returning null when the tag is absent or
 * another type.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

val ViewModelStoreOwnerLookup: (View) -> ViewModelStoreOwner? = { view ->
    view.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
}
