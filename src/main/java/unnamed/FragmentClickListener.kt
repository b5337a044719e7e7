/*
 * Handles the user-details screen's clicks by kind: 0 opens a support intent with the screen name,
 * 1 launches the image picker, any other kind submits the details.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.util.IntentUtils

class FragmentClickListener(val fragment: GetUserDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> IntentUtils.startContactSupportIntent(fragment.requireContext(), fragment.getScreenName(), null)
            1 -> fragment.pickImageLauncher.launch(FilePickerActivity.PickImageRequest(fragment.imageRequestOptions))
            else -> fragment.submitUserDetails()
        }
    }
}
