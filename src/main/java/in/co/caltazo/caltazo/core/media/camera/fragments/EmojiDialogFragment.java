/*
 * Full-screen, transparent dialog that lays the emoji adapter out in a five-column grid.
 * onViewCreated builds a new adapter, which reloads the emoji resource each time the view is
 * created. The adapter's clicks are routed through CallbackRouter with this fragment and the
 * constant 12, rather than being handed the listener field directly. onStart sizes and clears the
 * window once the dialog exists, and onResume logs the screen view.
 */
package in.co.caltazo.caltazo.core.media.camera.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.media.camera.adapters.EmojiAdapter;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import unnamed.CallbackRouter;

public class EmojiDialogFragment extends DialogFragment implements ScreenAnalytics {
    /**
     * Null when the fragment is created through the no-argument constructor.
     */
    public final EmojiAdapter.EmojiListener listener;
    public RecyclerView emojiRecycler;

    public EmojiDialogFragment() {
        this(null);
    }

    public EmojiDialogFragment(EmojiAdapter.EmojiListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_emoji_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null if the fragment is used without a dialog, and the window
        // changes are then skipped.
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ColorDrawable colorDrawable = new ColorDrawable();
            colorDrawable.setColor(Color.parseColor("#00000000"));
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emojiRecycler = view.findViewById(R.id.emojiRecycler);
        // Five columns per row; for example, 23 emojis fill four full rows and a fifth row holding
        // 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        emojiRecycler.setLayoutManager(layoutManager);
        EmojiAdapter emojiAdapter = new EmojiAdapter(getContext(),
                new CallbackRouter(this, 12));
        emojiRecycler.setAdapter(emojiAdapter);
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "EmojiDialogFragment";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "pick_emoji_dialog";
    }
}
