/*
 * No instances can be made; startActivity sends an implicit intent with a custom web view action,
 * carrying the source's title and URI as extras.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.content.Context
import android.content.Intent
import `in`.co.caltazo.caltazo.AppConfiguration

/**
 * Opens the help articles of one part of the app in the in-app web view.
 */
class UnevenArticlesActivity private constructor() {

    companion object {

        enum class ArticleSources(val title: String, val uri: String) {
            SponsorshipChallenges("FAQ", AppConfiguration.DEFAULT_FAQ_URL)
        }

        fun startActivity(context: Context, source: ArticleSources) {
            // setPackage limits resolution to this app, so a missing handler throws
            // ActivityNotFoundException instead of opening another app.
            context.startActivity(
                Intent("in.co.caltazo.caltazo.filter.WEBVIEW")
                    .setPackage(context.packageName)
                    .putExtra("title", source.title)
                    .putExtra("uri", source.uri)
            )
        }
    }
}
