/*
 * Turns a string-array resource of hexadecimal code points into emoji strings and shows one per
 * row. Each row gets a click handler built from this adapter, its position and the constant 2. The
 * list is built once in the constructor and read by position afterwards.
 */
package in.co.caltazo.caltazo.core.media.camera.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.EmojiViewHolder;
import unnamed.SwitchClickListener2;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiViewHolder> {
    public final ArrayList<String> emojis;
    public final EmojiListener listener;

    public EmojiAdapter(Context context, EmojiListener listener) {
        emojis = getEmojis(context);
        this.listener = listener;
    }

    public static ArrayList<String> getEmojis(Context context) {
        ArrayList<String> emojiList = new ArrayList<>();
        String[] emojis = context.getResources().getStringArray(R.array.photo_editor_emoji);
        for (String emoji : emojis) {
            String emojiTransform = "";
            try {
                // The first two characters of each entry are skipped and the rest parsed as hex.
                // For example, a remainder of 1F600 gives 128512, which Character.toChars turns
                // into a two-char surrogate pair.
                int emojiUnicode = Integer.parseInt(emoji.substring(2), 16);
                emojiTransform = new String(Character.toChars(emojiUnicode));
            } catch (NumberFormatException e) {
                //fail silently
            }
            // An entry that fails to parse still adds an empty string, so positions match the
            // resource's indices one to one.
            emojiList.add(emojiTransform);
        }
        return emojiList;
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new SwitchClickListener2(this, position, 2));
        holder.emojiText.setText(emojis.get(position));
    }

    @NotNull
    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emoji, parent, false);
        return new EmojiViewHolder(rowView);
    }

    public interface EmojiListener {
        void onEmojiClick(String emojiUnicode);
    }


}
