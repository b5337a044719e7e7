/*
 * Static helper that builds an item view from a layout resource, using an inflater taken from the
 * parent view's context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates an adapter's item layout with the inflater of the parent's context.
 */
public final class LayoutInflaterUtil {
    private LayoutInflaterUtil() {
    }

    public static View inflate(@NonNull ViewGroup parent, @LayoutRes int layout, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent, but the view is attached to root, which may differ from
        // parent or be null. When attachToRoot is true and root is not null, LayoutInflater
        // returns root rather than the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
