/*
 * One object serves three picture-editor callbacks and forwards each to the activity, so the
 * toolbar, the colour slider and the emoji grid share a single listener.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import `in`.co.caltazo.caltazo.core.media.camera.ColorSlider
import `in`.co.caltazo.caltazo.core.media.camera.ImageEditorActivity
import `in`.co.caltazo.caltazo.core.media.camera.adapters.EmojiAdapter

/**
 * The picture editor's tools: toolbar actions go to its menu handling, a colour chosen on the
 * slider becomes the brush colour, and a chosen emoji is placed on the picture.
 */
class EditorActionListener(private val activity: ImageEditorActivity) :
    Toolbar.OnMenuItemClickListener, ColorSlider.OnColorSelectedListener, EmojiAdapter.EmojiListener {

    /**
     * Toolbar items reuse the activity's options-menu handling, so both paths return the same
     * consumed flag.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = activity.onOptionsItemSelected(item)

    override fun onColorChanged(position: Int, color: Int) {
        // The colour is stored on the activity as well as on the editor, so the activity keeps the
        // chosen colour; the slider position is not used.
        activity.brushColor = color
        activity.photoEditor.brushColor = color
    }

    override fun onEmojiClick(emojiUnicode: String) {
        activity.photoEditor.addEmoji(emojiUnicode)
    }
}
