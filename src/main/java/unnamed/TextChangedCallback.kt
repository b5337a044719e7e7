/*
 * Takes the text and color chosen in the editor's text dialog and applies them to the picture
 * editor held by the activity passed as target. The kind set at construction decides whether the
 * text becomes a new text layer or restyles an existing one.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.camera.ImageEditorActivity
import `in`.co.caltazo.caltazo.core.media.camera.fragments.DialogEditText
import ja.burhanrashid52.photoeditor.TextStyleBuilder

/**
 * Text typed for the picture editor; [kind] 22 adds new text ([payload] is the text menu item, set
 * back to unchecked), any other kind replaces the text of the tapped view ([payload]).
 */
class TextChangedCallback(private val kind: Int, private val target: Any, private val payload: Any) :
    DialogEditText.OnTextChangedListener {

    override fun onTextChanged(text: String?, colorCode: Int) {
        // target must be an ImageEditorActivity; any other object makes this cast throw.
        val activity = target as ImageEditorActivity
        when (kind) {
            22 -> {
                val item = payload as MenuItem
                // The menu item is reset even when no text was entered; empty text adds nothing.
                item.isChecked = false
                item.setIcon(R.drawable.ic_text_outlined)
                if (!text.isNullOrEmpty()) {
                    activity.photoEditor.addText(text, colorCode)
                }
            }
            else -> {
                // Only the color is set on the style. A null text is replaced by an empty string,
                // so this branch always edits the view.
                val builder = TextStyleBuilder()
                builder.withTextColor(colorCode)
                activity.photoEditor.editText(payload as View, text ?: "", builder)
            }
        }
    }
}
