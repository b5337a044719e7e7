/*
 * Routes WebView page events to one of two hosts, a Facebook WebDialog or a WebViewActivity,
 * chosen by which constructor built the client and fixed in mode. In dialog mode, page start and
 * finish show and dismiss the dialog's spinner and reveal its web view. Load and SSL errors go to
 * the dialog's listener, and redirects to its expected redirect URL are decoded into a success, a
 * cancel or an error. In activity mode, start and finish drive the activity's progress dialog, and
 * every WebResourceRequest navigation is either handed to an ACTION_VIEW intent or loaded in the
 * same view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.FacebookDialogException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.internal.Utility
import com.facebook.internal.WebDialog
import `in`.co.caltazo.caltazo.ui.webview.WebViewActivity
import java.util.regex.Pattern

class SportsWebViewClient: WebViewClient {

    // 0: client of a Facebook WebDialog, 1: client of a WebViewActivity
    private var mode: Int = 0

    /**
     * Set only by the dialog constructor; reading it in mode 1 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webDialog: WebDialog
    /**
     * Set only by the activity constructor; reading it in mode 0 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: WebViewActivity

    constructor(dialog: WebDialog): super() {
        mode = 0
        webDialog = dialog
    }

    constructor(context: WebViewActivity): super() {
        mode = 1
        activity = context
    }

    override fun onPageFinished(view: WebView?, url: String?) {

        when (mode) {
            0 -> {
                super.onPageFinished(view, url)
                // The spinner is touched only while the dialog is still attached, but the
                // background, visibility and finished-flag updates below run either way.
                if (!webDialog.isDetached) {
                    webDialog.spinner?.dismiss()
                }
                webDialog.contentFrameLayout?.setBackgroundColor(Color.TRANSPARENT)
                webDialog.webView?.visibility = View.VISIBLE
                webDialog.crossImageView?.visibility = View.VISIBLE
                webDialog.isPageFinished = true
            }
            else -> {
                super.onPageFinished(view, url)
                activity.dismissProgressDialog()
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            0 -> {
                Utility.logd("FacebookSDK.WebDialog", "Webview loading URL: $url")
                super.onPageStarted(view, url, favicon)
                if (!webDialog.isDetached) {
                    webDialog.spinner?.show()
                }
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                activity.showProgressDialog(true)
            }
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (mode) {
            0 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Each load error becomes a FacebookDialogException carrying the WebView's
                // description, error code and failing URL, and is passed to the dialog's listener.
                webDialog.sendErrorToListener(FacebookDialogException(description, errorCode, failingUrl))
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when(mode) {
            1 -> super.onReceivedHttpError(view, request, errorResponse)
            else -> super.onReceivedHttpError(view, request, errorResponse )
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (mode) {
            0 -> {
                super.onReceivedSslError(view, handler, error)
                // The load is cancelled, then the listener gets ERROR_FAILED_SSL_HANDSHAKE with no
                // message or URL.
                handler?.cancel()
                webDialog.sendErrorToListener(FacebookDialogException(null, WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, null))
            }
            else -> {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    /**
     * This String-URL overload carries all dialog-mode routing; in mode 1 it just defers to the
     * superclass, and the WebResourceRequest overload below passes mode 0 to its superclass.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when {
            mode == 0 -> {
                Utility.logd("FacebookSDK.WebDialog", "Redirect URL: $url")
                val endParams = Uri.parse(url)
                val path = endParams.path
                var openInBrowser = true
                // The version segment is optional, so /dialog/oauth and /v12.0/dialog/feed both
                // match and stay in the web view, while a path such as /login leaves openInBrowser
                // true.
                if (path != null && Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", endParams.path)) {
                    openInBrowser = false
                }

                when {
                    // URLs with the webDialog.expectedRedirectUrl prefix are parsed as a result and always consumed.
                    url?.startsWith(webDialog.expectedRedirectUrl) == true -> {
                        // Error fields are read under alternative keys, keeping the first
                        // non-null: error then error_type, and error_msg then error_message then
                        // error_description.
                        val responseParameters = webDialog.parseResponseUri(url)
                        var error = responseParameters.getString("error")
                        if (error == null) {
                            error = responseParameters.getString("error_type")
                        }
                        var errorMessage = responseParameters.getString("error_msg")
                        if (errorMessage == null) {
                            errorMessage = responseParameters.getString("error_message")
                        }
                        if (errorMessage == null) {
                            errorMessage = responseParameters.getString("error_description")
                        }
                        val errorCodeString = responseParameters.getString("error_code")
                        // A missing, empty or non-numeric error_code leaves INVALID_ERROR_CODE;
                        // for example "abc" throws NumberFormatException and falls back to it.
                        var errorCode = FacebookRequestError.INVALID_ERROR_CODE
                        if (errorCodeString != null && !Utility.isNullOrEmpty(errorCodeString)) {
                            try {
                                errorCode = errorCodeString.toInt()
                            } catch (ex: NumberFormatException) {
                                errorCode = FacebookRequestError.INVALID_ERROR_CODE
                            }

                        }

                        // Success needs all three error signals absent, so any parsed error_code
                        // other than INVALID_ERROR_CODE makes the redirect an error even without
                        // an error string or message.
                        if (Utility.isNullOrEmpty(error) && Utility.isNullOrEmpty(errorMessage) &&
                                errorCode == FacebookRequestError.INVALID_ERROR_CODE) {
                            webDialog.sendSuccessToListener(responseParameters)
                        } else if (error == "access_denied" || error == "OAuthAccessDeniedException") {
                            // Denied access, under either spelling, cancels the dialog instead of
                            // reporting an error; error code 4201 below is handled the same way.
                            webDialog.cancel()
                        } else if (errorCode == 4201) {
                            webDialog.cancel()
                        } else {
                            // Every other combination is reported as a FacebookServiceException
                            // built from the parsed code, error and message.
                            val requestError = FacebookRequestError(errorCode, error, errorMessage)
                            webDialog.sendErrorToListener(FacebookServiceException(requestError, errorMessage))
                        }
                        return true
                    }
                    url?.startsWith("fbconnect://cancel") == true -> {
                        webDialog.cancel()
                        return true
                    }
                    // Any URL containing "touch" anywhere stays in the web view; this check runs
                    // before the dialog-path test and the browser fallback.
                    url?.contains("touch") == true -> {
                        return false
                    }
                    else -> {
                        // Dialog paths load in place; other URLs go to an ACTION_VIEW intent, and
                        // if no activity handles it the web view loads the URL itself. A null
                        // context skips the launch yet still returns true.
                        if (!openInBrowser) {
                            return false
                        }

                        try {
                            webDialog.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            return true
                        } catch (e: ActivityNotFoundException) {
                            return false
                        }
                    }
                }
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
            1 -> {
                // Every request is consumed: the two listed hosts, or a path containing /share on
                // any host, open through an external ACTION_VIEW intent. For example, a path of
                // /a/share/x opens externally whatever its host.
                val uri = request?.url
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = request?.url
                if (uri?.host?.equals("brand.example") == true || uri?.path?.contains("/share") == true) {
                    activity.startActivity(intent)
                } else if (uri?.host?.equals("links.brand.example") == true) {
                    activity.startActivity(intent)
                } else {
                    // Everything else is reloaded explicitly in this view, and returning true
                    // afterward stops the framework from also loading it.
                    request?.url?.let { view?.loadUrl(it.toString()) }
                }
                return true
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }


}
