/*
 * Swipe-to-refresh layout that can decide whether its content is scrolled by checking a chosen
 * ListView instead of its default child.
 */
package in.co.caltazo.caltazo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefresh extends SwipeRefreshLayout {

    public ListView targetView;

    public CustomSwipeRefresh(@NonNull Context context) {
        super(context);
    }

    public CustomSwipeRefresh(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setTargetView(ListView targetView) {
        this.targetView = targetView;
    }

    /**
     * With a target set, returns true whenever the first visible row is not row 0, which blocks
     * the refresh gesture. A partly scrolled row 0 still counts as the top. Without a target, it
     * uses the default check.
     */
    @Override
    public boolean canChildScrollUp() {
        if (this.targetView != null) {
            return this.targetView.getFirstVisiblePosition() != 0;
        }

        return super.canChildScrollUp();
    }
}
