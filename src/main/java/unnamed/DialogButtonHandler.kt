package unnamed

import android.content.DialogInterface

/** Kinds 0, 3 and 4 leave the dialog open; the others dismiss it. */
class DialogButtonHandler(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {}
            // A null dialog throws NullPointerException here and in the other dismissing branches.
            1 -> dialog!!.dismiss()
            2 -> dialog!!.dismiss()
            3 -> {}
            4 -> {}
            else -> dialog!!.dismiss()
        }
    }
}
