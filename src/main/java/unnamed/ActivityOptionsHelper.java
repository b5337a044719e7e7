/*
 * Static pass-through helpers that read and set the launch bounds on an ActivityOptions object.
 * The launch bounds are a screen-space pixel rectangle.
 */
package unnamed;

import android.app.ActivityOptions;
import android.graphics.Rect;

import androidx.annotation.DoNotInline;

public abstract class ActivityOptionsHelper {
    @DoNotInline
    public static Rect getLaunchBounds(ActivityOptions activityOptions) {
        return activityOptions.getLaunchBounds();
    }

    @DoNotInline
    public static ActivityOptions setLaunchBounds(ActivityOptions activityOptions, Rect screenSpacePixelRect) {
        // Returns whatever the platform setter returns, which is the same options object, so calls
        // can be chained.
        return activityOptions.setLaunchBounds(screenSpacePixelRect);
    }
}
