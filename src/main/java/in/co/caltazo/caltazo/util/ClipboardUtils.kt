/*
 * copyText replaces the current clip with a plain-text one through the system ClipboardManager.
 * The label only describes the clip and is not part of the copied text.
 */
package `in`.co.caltazo.caltazo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /**
     * Puts [text] on the clipboard under [label].
     */
    @JvmStatic
    fun copyText(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
