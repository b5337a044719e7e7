/*
 * Shows a Lottie animation, loaded from a URL, in a dialog with a transparent window background.
 * newInstance stores the URL in the arguments. onCreate reads it back into animationUrl, and
 * onCreateDialog then passes it to the animation view.
 */
package `in`.co.caltazo.caltazo.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import `in`.co.caltazo.caltazo.R

class LottieAnimationDialog : DialogFragment() {

    var animationUrl: String = "https://cdn.media.example/design/animation/success.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set. A missing or null key falls back to
        // the same default the field starts with.
        animationUrl = requireArguments().getString("x_lottie_url")
            ?: "https://cdn.media.example/design/animation/success.json"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.lottie_animation_view)

        (dialog.findViewById<LottieAnimationView>(R.id.lottie_animation)).
        setAnimationFromUrl(animationUrl)

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    companion object {
        fun newInstance(lottieUrl: String): LottieAnimationDialog {
            val bundle = Bundle().apply {
                putString("x_lottie_url", lottieUrl)
            }
            return LottieAnimationDialog().apply { arguments = bundle }
        }
    }
}
