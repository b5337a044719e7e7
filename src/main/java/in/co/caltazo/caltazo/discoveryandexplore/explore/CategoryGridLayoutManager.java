package in.co.caltazo.caltazo.discoveryandexplore.explore;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A vertical grid whose column count is fixed at three and cannot be set by callers.
 */
public final class CategoryGridLayoutManager extends GridLayoutManager {
    /**
     * Creates a vertical GridLayoutManager with three columns.
     *
     * @param context Current context, will be used to access resources.
     */
    public CategoryGridLayoutManager(Context context) {
        super(context, 3);
    }
}
