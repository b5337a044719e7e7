package in.co.caltazo.caltazo.core.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of {@link GlideRequests}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
