/*
 * Shows a file-pick result in the fragment's profile picture view: a picked file is loaded from
 * its uri with Glide, and a null result resets the view to the avatar icon.
 */
package unnamed

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment
import `in`.co.caltazo.caltazo.core.app.GlideApp
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity
import `in`.co.caltazo.caltazo.databinding.FragmentAuthSetupCaltazoAccountBinding

class ProfilePicCallback(val fragment: GetUserDetailsFragment) : (FilePickerActivity.PickResponse?) -> Unit {
    override fun invoke(result: FilePickerActivity.PickResponse?) {
        // Glide loads asynchronously, so the view shows the avatar placeholder until loading
        // finishes.
        if (result != null) {
            // The cast requires the fragment's binding to be
            // FragmentAuthSetupCaltazoAccountBinding.
            GlideApp.with(fragment.requireContext())
                .load(result.uri)
                .placeholder(R.drawable.icon_avatar_user)
                .into((fragment.viewBinding as FragmentAuthSetupCaltazoAccountBinding).imageViewProfilePic)

        } else {
            (fragment.viewBinding as FragmentAuthSetupCaltazoAccountBinding).imageViewProfilePic.setImageResource(
                R.drawable.icon_avatar_user
            )
        }
    }
}
