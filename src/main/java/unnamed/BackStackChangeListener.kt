/*
 * Re-enables the header fragment's back callback only when its child fragment manager's back stack
 * becomes empty, and disables it otherwise.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat

class BackStackChangeListener(val fragment: PreferenceHeaderFragmentCompat) : FragmentManager.OnBackStackChangedListener {
   override fun onBackStackChanged() {
      // The `!!` throws if the fragment has no back callback yet.
      val callback: OnBackPressedCallback = fragment.onBackPressedCallback!!;
      callback.isEnabled = fragment.childFragmentManager.backStackEntryCount == 0;
   }
}
