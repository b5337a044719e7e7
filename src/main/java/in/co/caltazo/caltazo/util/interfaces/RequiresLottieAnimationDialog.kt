/*
 * Contract for screens that prepare, show and dismiss a Lottie animation held in a DialogFragment.
 */
package `in`.co.caltazo.caltazo.util.interfaces

import androidx.fragment.app.DialogFragment
import java.util.function.Function

interface RequiresLottieAnimationDialog {


    fun prepareLottieAnimationDialog()

    /**
     * The finish callback is optional and defaults to null.
     */
    fun showLottieAnimationDialog(lottieUrl: String, seconds: Int, onFinishCallback: Function<Unit, Unit>? = null)

    fun dismissLottieAnimationDialog()

     fun getLottieAnimationDialog(): DialogFragment

    val isSafeDismissLottieAnimation : Boolean
}
