/*
 * Forwards clicks to JoinAndUploadFragment: action 0 joins the campaign and any other value starts
 * uploading, each only while the fragment is added.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.challenges.participation.JoinAndUploadFragment

class JoinAndUploadClickListener(
    val fragment: JoinAndUploadFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val i = this.action
        val joinAndUploadFragment = this.fragment
        // Only 0 is matched explicitly, so 1 or any other code ends up in startUploading.
        when (i) {
            0 -> {
                if (joinAndUploadFragment.isAdded) {
                    joinAndUploadFragment.joinCampaign()
                }
            }
            else -> {
                if (joinAndUploadFragment.isAdded) {
                    joinAndUploadFragment.startUploading()
                }
            }
        }
    }
}
