/*
 * Provides the native-app mode for sharing story content through a ShareDialog. canShow accepts
 * only ShareStoryContent that the native dialog can show. createAppCall validates the content,
 * builds a base app call from the dialog and sets it up for the native dialog.
 */
package unnamed

import com.facebook.internal.AppCall
import com.facebook.internal.DialogFeature
import com.facebook.internal.DialogPresenter
import com.facebook.internal.FacebookDialogBase
import com.facebook.share.Sharer
import com.facebook.share.internal.ShareContentValidation
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.widget.ShareDialog
import com.facebook.share.widget.`ShareDialog$ShareStoryHandler$createAppCall$1`

class ShareStoryModeHandler(
    private val shareDialog: ShareDialog
) : FacebookDialogBase<ShareContent<*, *>, Sharer.Result>.ModeHandler() {
    override var mode: Any = ShareDialog.Mode.NATIVE

    override fun canShow(content: ShareContent<*, *>, isBestEffort: Boolean): Boolean {
        return content is ShareStoryContent && ShareDialog.canShowNative(content.javaClass)
    }

    override fun createAppCall(content: ShareContent<*, *>): AppCall? {
        ShareContentValidation.validateForStoryShare(content)
        val appCall: AppCall = shareDialog.createBaseAppCall()
        // The flag is read once and handed to the callback that sets up the call's parameters.
        val shouldFailOnDataError: Boolean = shareDialog.shouldFailOnDataError
        val feature: DialogFeature? = ShareDialog.getFeature(content.javaClass)
        // If the content class has no dialog feature, null is returned, even though a base app
        // call was already created.
        return if (feature == null) {
            null
        } else {
            DialogPresenter.setupAppCallForNativeDialog(
                appCall,
                `ShareDialog$ShareStoryHandler$createAppCall$1`(appCall, content, shouldFailOnDataError),
                feature
            )
            appCall
        }
    }
}
