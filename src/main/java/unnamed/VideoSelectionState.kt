/*
 * Keeps the picked video only inside pickResponseLive, so the property and its observers always
 * agree.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.core.media.FilePickerActivity

/**
 * The video picked for a campaign entry and the caption it is posted with. Setting the pick
 * publishes it to pickResponseLive.
 */
class VideoSelectionState {
    val pickResponseLive = MutableLiveData<FilePickerActivity.PickResponse?>(null)

    var videoPickResponse: FilePickerActivity.PickResponse?
        get() = pickResponseLive.value
        set(value) {
            // MutableLiveData.setValue must run on the main thread, so this property can be set
            // only there.
            pickResponseLive.value = value
        }

    var postTitle: String? = null
}
