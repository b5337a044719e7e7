/*
 * Dispatches on the owner's runtime type, whatever the kind; any other owner makes the click do
 * nothing.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.OtpVerificationCallback
import `in`.co.caltazo.caltazo.ui.picker.category.UserCategoryPicker

/**
 * Click listener shared by two screens; the owner picks the action.
 * GetUserRegistrationDetailsFragment (kind 0): the submit button. The typed name, mobile and
 * password go into the registration request; a mobile that is not registered yet is then verified
 * by OTP, after which OtpVerificationCallback registers the user.
 * UserCategoryPicker (kind 4): Done hands the checked categories to the listener and closes.
 */
class ContactSupportClickListener2(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (owner) {
            is GetUserRegistrationDetailsFragment -> {
                // A null binding means the view is gone, so the click is dropped before anything
                // is written to the request.
                val binding = owner.binding ?: return
                val request = owner.viewModel.registrationRequest
                request.fullName = binding.inputName.text.toString().trim()
                request.primaryMobile = binding.inputPhone.text.toString().trim()
                // The password is not trimmed, unlike the name and the mobile, so any spaces in it
                // are kept.
                request.loginPassword = binding.inputPassword.text.toString()
                val mobile = request.primaryMobile ?: return
                // Without a mobile or a country the check cannot run, but the typed fields have
                // already been saved in the request.
                val country = request.country ?: return
                // The result is observed on the view's lifecycle, so it is not delivered after the
                // view is destroyed. A number that is already taken opens no dialog here.
                owner.viewModel.isMobileAlreadyRegistered(mobile, country).observe(owner.viewLifecycleOwner) { taken ->
                    if (!taken) {
                        OtpVerificationDialogFragment.newInstance(country, mobile, OtpVerificationCallback(owner))
                            .show(owner.childFragmentManager, null)
                    }
                }
            }
            is UserCategoryPicker -> {
                // The selection is copied into a new list before it is handed over, so later
                // changes to the picker's set do not reach the listener. With no listener set,
                // Done only closes the picker.
                owner.multiplePickListener?.onPick(ArrayList(owner.selectedCategories))
                owner.dismiss()
            }
        }
    }
}
