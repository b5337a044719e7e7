/*
 * Opens the screen for a tapped navigation menu item, then closes the drawer if its start-side
 * panel is open.
 */
package unnamed

import androidx.core.view.GravityCompat

import `in`.co.caltazo.caltazo.databinding.ActivityMainBinding
import `in`.co.caltazo.caltazo.mainscreen.MainActivity
import `in`.co.caltazo.caltazo.ui.navigation.MenuItemModel
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener

internal class MenuItemClickListener2(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding
) : ItemClickListener<Any> {
    override fun onItemClick(index: Int?, item: Any) {
        // The index is ignored, and any item that isn't a MenuItemModel makes this cast throw.
        with(item as MenuItemModel) {
            activity.openMenuItemScreen(menuItemId = itemId)
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawers()
            }
        }
    }
}
