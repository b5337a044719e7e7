/*
 * Contract for screens that prepare, show and dismiss a ProgressDialog.
 */
package `in`.co.caltazo.caltazo.util.interfaces

import `in`.co.caltazo.caltazo.ui.dialog.ProgressDialog

interface RequiresProgressDialog {

    fun prepareProgressDialog()

    /**
     * Not cancellable unless the caller passes true.
     */
    fun showProgressDialog(isCancellable: Boolean = false)

    fun dismissProgressDialog()

    fun getProgressDialog(): ProgressDialog

    val isSafeDismissProgressDialog : Boolean
}
