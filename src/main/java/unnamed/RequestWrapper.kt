/*
 * Holds a Facebook GraphRequest together with an arbitrary tag object.
 */
package unnamed

import com.facebook.GraphRequest

class RequestWrapper(
    val request: GraphRequest,
    val tag: Any?
)
