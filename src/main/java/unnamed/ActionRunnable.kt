package unnamed

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.truecaller.android.sdk.common.callbacks.MissedCallInstallationCallback

import `in`.co.caltazo.sliderview.SliderView
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment
import `in`.co.caltazo.caltazo.ui.activities.SplashActivity

import java.util.ArrayDeque

/**
 * Runs one fixed action on target, chosen by action. Target must have the type that branch casts
 * to, or run throws ClassCastException.
 */
class ActionRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (this.action) {
            0 -> (this.target as ClearableInputField).setIconVisible(true)
            1 -> {
                val field = this.target as ItemRefresher
                // The icon and the stored flag both take the popup state read once here, so they
                // cannot disagree.
                val popupShowing = field.autoCompleteTextView.isPopupShowing()
                field.setIconChecked(popupShowing)
                field.wasPopupShowing = popupShowing
            }

            2 -> {
                val notifier = this.target as ForegroundNotifier
                notifier.b = notifier.b && !notifier.c
            }

            3 -> {
                val installations = this.target as FirebaseInstallations
                val lock = FirebaseInstallations.m
                installations.a(false)
            }

            4 -> {
                val queue = this.target as PreferencesQueue
                // Holding the deque's lock stops other holders of that lock from changing it while
                // it is written out.
                synchronized(queue.items) {
                    val editor = queue.sharedPreferences.edit()
                    val builder = StringBuilder()
                    // Every item is followed by the separator, including the last one
                    for (item in queue.items as ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    // commit writes synchronously, on this thread, while the lock is still held.
                    editor.putString(queue.queueName, builder.toString()).commit()
                }
            }

            5 -> {
                val holder = this.target as TaskCompletionHolder
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + holder.intent.action + " Releasing WakeLock."
                )
                // trySetResult does nothing if the task already has a result, so a late completion
                // and this timeout do not clash.
                holder.taskCompletionSource.trySetResult(null as Void?)
            }

            6 -> {
                val callback = this.target as MissedCallInstallationCallback
                callback.d(true)
            }

            7 -> {
                val slider = this.target as SliderView

                // Wraps back to the first slide once the counter reaches slideCount.
                if (slider.currentPosition >= slider.slideCount) {
                    slider.currentPosition = 0
                }

                // With slideCount 3 the scroll targets run 0, 1, 2, 0, and so on. The clamp keeps
                // the target within the last list index.
                val position: Int =
                    slider.currentPosition.coerceAtMost(slider.sliderItemsList.size - 1)

                // The counter moves on before the scroll, so the next run targets the following
                // slide.
                slider.currentPosition = slider.currentPosition + 1

                if (position <= slider.sliderItemsList.size - 1) {
                    slider.scrollSliderToPosition(position)
                }
            }

            8 -> {
                val listener = this.target as VideoTrimmerListener
                Toast.makeText(listener.activity, "Failed to trim", Toast.LENGTH_SHORT).show()
            }

            9 -> {
                val activity = this.target as CreatePostActivity

                var imewm: InputMethodManager
                // Focus comes first because the keyboard is shown for the focused view. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                activity.binding!!.editTextPostContent.requestFocus()
                imewm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imewm.showSoftInput(activity.binding!!.editTextPostContent, 1)

            }

            10 -> {
                val fragment = this.target as EditPostCaptionDialogFragment

                var imewm: InputMethodManager
                fragment.binding!!.editTextPostContent.requestFocus()
                imewm =
                    fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imewm.showSoftInput(fragment.binding!!.editTextPostContent, 1)

            }

            else -> {
                // Any action value outside 0..10 finishes the splash activity.
                val activity = this.target as SplashActivity
                activity.finish()
            }
        }
    }

}
