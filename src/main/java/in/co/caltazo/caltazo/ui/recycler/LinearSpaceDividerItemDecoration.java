/*
 * A divider decoration that also gives the last adapter item half the spacing above and below it.
 */
package in.co.caltazo.caltazo.ui.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpaceDividerItemDecoration extends DividerItemDecoration {

    public final int spacing;

    public LinearSpaceDividerItemDecoration(Context context, int orientation,
                                            int spacing) {
        super(context, orientation);
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Without an adapter there is no last position to compare against, so only the divider's
        // own offsets apply.
        if (parent.getAdapter() == null) {
            return;
        }

        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // These assignments replace whatever top and bottom the divider set for that item. A
            // spacing of 15 gives 7 on each side through integer division.
            outRect.bottom = spacing / 2;
            outRect.top = spacing / 2;
        }
    }
}
