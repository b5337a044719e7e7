/*
 * Handles a choice in a profile viewer's contact dialog. The dialog is closed first, then the
 * chosen option starts the matching email, chat or call intent using the fragment's context.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.profile_views.model.ProfileView
import `in`.co.caltazo.caltazo.profile_views.ui.ProfileViewFragment
import `in`.co.caltazo.caltazo.util.IntentUtils

/**
 * The contact options of one profile viewer, in the order the list shows them: 0 email, 1 message
 * (chat), 2 phone (only listed when the viewer has a number).
 */
class ContactOptionClickListener(private val profileView: ProfileView, private val fragment: ProfileViewFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val context = fragment.requireContext()
        when (which) {
            // A missing email or phone, or a null chat intent, means the choice only closes the
            // dialog; an index above 2 does the same.
            0 -> profileView.email?.let { IntentUtils.startSendEmailIntent(context, it) }
            1 -> IntentUtils.getChatIntent(context, profileView.name, profileView._id, null, profileView.category)
                ?.let { fragment.startActivity(it) }
            2 -> profileView.phoneNumber?.let { IntentUtils.startCallAPhoneIntent(context, it) }
        }
    }
}
