/*
 * Routes callback values into the coupon details sheet by mode. Mode 0 shows or hides the progress
 * dialog from a task result's state, and mode 1 pushes a non-null coupon into the sheet's UI. Any
 * other mode treats the task result as the coupon fetch: success publishes the coupon to the
 * sheet's live data, and an error shows a not-found toast and dismisses the sheet.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.payments.BrandCoupon
import `in`.co.caltazo.caltazo.wallet.coupons.UserBrandCouponDetailsBottomSheet

class CouponResultHandler(private val sheet: UserBrandCouponDetailsBottomSheet, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // A null input is ignored, but any other input that is not a TaskResult makes this
                // cast throw.
                handleResult(input as TaskResult<*>?)
            }
            1 -> {
                (input as BrandCoupon?)?.let { sheet.updateCouponUI(it) }
            }
            else -> handleResult(input as TaskResult<*>?)
        }
    }

    fun handleResult(result: TaskResult<*>?) {
        when (mode) {
            0 -> {
                when (result) {
                    is TaskResult.Loading -> sheet.showProgressDialog()
                    is TaskResult.Success<*>, is TaskResult.Error -> sheet.hideProgressDialog()
                    else -> {}
                }
            }
            else -> {
                // Success data is cast to BrandCoupon without a check, so null or a different type
                // throws here.
                when (result) {
                    is TaskResult.Success<*> -> sheet.uiState.liveData.value = result.data as BrandCoupon
                    is TaskResult.Error -> {
                        Toast.makeText(
                            sheet.requireContext(),
                            sheet.getString(R.string.error_code_title_coupon_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                        sheet.dismiss()
                    }
                    else -> {}
                }
            }
        }
    }
}
