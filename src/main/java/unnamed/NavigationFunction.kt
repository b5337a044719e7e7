/*
 * Bundles a dozen small navigation and view helpers into one Function1 class, where the variant
 * number picks which body invoke runs. Each body casts its single argument to the type it needs,
 * so a wrong argument type throws ClassCastException. Some variants step upward by one level:
 * context to base context, destination to parent, view to parent view. These return null at the
 * end of the chain. Other variants mutate a NavOptionsBuilder, AnimBuilder or PopUpToBuilder and
 * return Unit. The companion exposes one shared instance per variant.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class `NavigationFunction`(val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  public override operator fun invoke(p1: Any?): Any? {
    val it = p1
    // Variants 0 and 1 share the same body: unwrap one ContextWrapper layer, or return null once
    // the context is no longer a wrapper.
    if (variant == 0) {
      val current = it as Context
      if (current is ContextWrapper) {
        return current.baseContext
      }
      return null
    }
    if (variant == 1) {
      val current = it as Context
      if (current is ContextWrapper) {
        return current.baseContext
      }
      return null
    }
    if (variant == 2) {
      val builder = it as NavOptionsBuilder
      builder.restoreState = true
      return Unit
    }
    if (variant == 3) {
      val current = it as NavDestination
      // Yields the parent graph only when this destination is that graph's start destination. With
      // parent start id 7 and own id 7, the parent comes back. A different id, or no parent, gives
      // null.
      if (current.parent?.startDestinationId == current.id) {
        return current.parent
      }
      return null
    }
    if (variant == 4) {
      val current = it as NavDestination
      if (current.parent?.startDestinationId == current.id) {
        return current.parent
      }
      return null
    }
    if (variant == 5) {
      val animBuilder = it as AnimBuilder
      // Zero for enter and exit sets no animation resource for those transitions.
      animBuilder.enter = 0
      animBuilder.exit = 0
      return Unit
    }
    if (variant == 6) {
      val popUpBuilder = it as PopUpToBuilder
      popUpBuilder.saveState = true
      return Unit
    }
    if (variant == 7) {
      // Variants 7 and 8 only check the argument type and leave the pop-up options at their
      // defaults.
      it as PopUpToBuilder
      return Unit
    }
    if (variant == 8) {
      it as PopUpToBuilder
      return Unit
    }
    if (variant == 9) {
      // A parent that is not a View, such as the root's view parent, gives null.
      return (it as View).parent as? View
    }
    if (variant == 10) {
      // The per-view lookup is private in Navigation; unlike findNavController it yields null when the view holds no controller
      val lookup = Navigation::class.java.getDeclaredMethod("getViewNavController", View::class.java)
      lookup.isAccessible = true
      return lookup.invoke(Navigation, it as View)
    }
    // Variant 11 and any unmatched number land here and turn on single-top launching.
    val builder = it as NavOptionsBuilder
    builder.launchSingleTop = true
    return Unit
  }

  companion object {
    @JvmField
    public val BASE_CONTEXT: `NavigationFunction` = `NavigationFunction`(0)

    @JvmField
    public val BASE_CONTEXT_FALLBACK: `NavigationFunction` = `NavigationFunction`(1)

    @JvmField
    public val RESTORE_STATE_OPTIONS: `NavigationFunction` = `NavigationFunction`(2)

    @JvmField
    public val START_DESTINATION_PARENT: `NavigationFunction` = `NavigationFunction`(3)

    @JvmField
    public val START_DESTINATION_PARENT_ALT: `NavigationFunction` = `NavigationFunction`(4)

    @JvmField
    public val ANIM_NONE: `NavigationFunction` = `NavigationFunction`(5)

    @JvmField
    public val POP_UP_SAVE_STATE: `NavigationFunction` = `NavigationFunction`(6)

    @JvmField
    public val POP_UP_NULL: `NavigationFunction` = `NavigationFunction`(7)

    @JvmField
    public val POP_UP_DEFAULT: `NavigationFunction` = `NavigationFunction`(8)

    @JvmField
    public val PARENT_VIEW: `NavigationFunction` = `NavigationFunction`(9)

    @JvmField
    public val VIEW_NAV_CONTROLLER: `NavigationFunction` = `NavigationFunction`(10)

    @JvmField
    public val SINGLE_TOP_OPTIONS: `NavigationFunction` = `NavigationFunction`(11)
  }
}
