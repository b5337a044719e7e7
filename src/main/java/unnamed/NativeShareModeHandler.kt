/*
 * Decides whether a share can go through the native share dialog and, if so, builds the app call
 * for it. canShow rules out camera-effect and story content, checks optional feature support, and
 * requires native support for the content's class. createAppCall logs the share, validates the
 * content, then hands a base app call and a completion callback to the dialog presenter.
 */
package unnamed

import com.facebook.internal.AppCall
import com.facebook.internal.DialogPresenter
import com.facebook.internal.FacebookDialogBase.ModeHandler
import com.facebook.share.internal.ShareContentValidation
import com.facebook.share.internal.ShareDialogFeature
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.widget.ShareDialog

class NativeShareModeHandler(
    private val shareDialog: ShareDialog
) : ModeHandler() {

    override var mode: Any = ShareDialog.Mode.NATIVE

    override fun canShow(content: Any?, shouldCheckDataErrors: Boolean): Boolean {
        // A content object that is not a ShareContent makes this cast throw ClassCastException.
        val shareContent = content as ShareContent<*,*>
        val isCameraEffect = shareContent is ShareCameraEffectContent
        val isStory = shareContent is ShareStoryContent
        // When shouldCheckDataErrors is true, the hashtag and quote checks are skipped. Otherwise,
        // a hashtag needs HASHTAG support and a non-empty link quote needs LINK_SHARE_QUOTES
        // support.
        return !(isCameraEffect || isStory) &&
                (shouldCheckDataErrors || (
                        (if (shareContent.shareHashtag != null) DialogPresenter.canPresentNativeDialogWithFeature(
                            ShareDialogFeature.HASHTAG
                        ) else true) &&
                                ((shareContent as? ShareLinkContent)?.quote.isNullOrEmpty() ||
                                        DialogPresenter.canPresentNativeDialogWithFeature(
                                            ShareDialogFeature.LINK_SHARE_QUOTES
                                        ))))
                &&
                ShareDialog.canShowNative(shareContent.javaClass)
    }

    override fun createAppCall(content: Any?): AppCall? {
        val shareContent = content as ShareContent<*, *>

        // Log the dialog share event
        shareDialog.logDialogShare(
            shareDialog.activityContext, shareContent, ShareDialog.Mode.NATIVE
        )

        // Validate the share content for native share
        ShareContentValidation.validateForNativeShare(shareContent)

        // Create the app call
        val appCall = shareDialog.createBaseAppCall()
        // This is read once here and passed into the callback, so it governs data-error handling
        // for this call.
        val shouldFailOnDataError = shareDialog.shouldFailOnDataError

        // Get the feature and set up the app call for the native dialog
        val feature = ShareDialog.getFeature(shareContent.javaClass) ?: return null
        // Content with no native feature has already returned null before this point, after it was
        // logged and validated.
        DialogPresenter.setupAppCallForNativeDialog(
            appCall,
            CreateAppCallCallback(appCall, shareContent, shouldFailOnDataError),
            feature
        )
        return appCall
    }
}
