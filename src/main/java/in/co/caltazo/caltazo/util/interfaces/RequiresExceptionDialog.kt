/*
 * Contract for screens that prepare, show and dismiss an exception AlertDialog and expose the
 * dialog itself.
 */
package `in`.co.caltazo.caltazo.util.interfaces

import android.app.AlertDialog

interface RequiresExceptionDialog {

    fun prepareExceptionDialog()

    fun showExceptionDialog()

    fun dismissExceptionDialog()

    val exceptionDialog: AlertDialog

    val isSafeDismissExceptionDialog: Boolean
}
