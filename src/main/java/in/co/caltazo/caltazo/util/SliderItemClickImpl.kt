/*
 * Opens the target of a tapped slider item. A clickActionUri takes precedence and is opened with
 * ACTION_VIEW; otherwise clickActionIntentFilter is used as the intent action, with
 * clickActionData as the x-data extra. Each launch happens only when some activity resolves the
 * intent, and any exception is logged instead of thrown.
 */
package `in`.co.caltazo.caltazo.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import `in`.co.caltazo.sliderview.OnSliderItemClickListener
import `in`.co.caltazo.sliderview.SliderItemModel

class SliderItemClickImpl(
    private val context: Context
) : OnSliderItemClickListener {

    override fun onSliderItemClick(position: Int, sliderItem: SliderItemModel?) {
        try {
            sliderItem?.clickActionUri?.let { uriStr ->
                val uri = Uri.parse(uriStr)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                // Returns from the whole method, so the intent filter is ignored whenever a URI is
                // set, even if no activity resolves the URI.
                return
            }

            sliderItem?.clickActionIntentFilter?.let comp@{ filter ->
                val intent = Intent(
                    filter
                ).apply {
                    putExtra("x-data", sliderItem.clickActionData)
                }
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                return@comp
            }

        } catch (e: Exception) {
            Log.e("SliderItemClickImpl", "onSliderItemClick: error starting activity", e)
        }
    }
}
