/*
 * Binds chat messages to a RecyclerView, one chat_item layout per message. Each row holds both a
 * sender-side and a receiver-side layout; getSelf decides which one is visible, and the media type
 * picks plain text, an image loaded from the message URL, or a file name parsed from that URL. A
 * date header appears above a message only when its date differs from the previous message's, so
 * messages of one date must be adjacent in the list to share a header. Click listeners for
 * documents and the sender's image are rebuilt on every bind with the message shown now.
 */
package in.co.caltazo.caltazo.chats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Utils;
import in.co.caltazo.caltazo.chats.models.ChatModel;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;

import java.util.ArrayList;

import unnamed.FacebookLinkClickListener;
import unnamed.OtherDocumentClickListener;
import unnamed.SelfDocumentClickListener;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList<ChatModel> chats;
    /**
     * Scratch flag rewritten on every bind; it carries nothing from one row to the next.
     */
    public boolean sameDateAsPrevious = false;

    public ChatAdapter(Context context, ArrayList<ChatModel> chats) {
        this.context = context;
        this.chats = chats;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type inflates the same layout; attaching to the parent is left to the
        // RecyclerView.
        View itemView = inflater.inflate(R.layout.chat_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ChatModel collection = chats.get(position);
        final String message = collection.getMessage();
        // Because rows are recycled, each branch sets the visibility of every view it uses, so a
        // row that last showed an image or a file does not keep it.
        if (collection.getSelf()) {
            holder.selfLayout.setVisibility(View.VISIBLE);
            holder.otherLayout.setVisibility(View.GONE);
            holder.selfMessage.setText(collection.getMessage());
            holder.selfTime.setText(collection.getTime());
            holder.selfDocument.setVisibility(View.GONE);
            if (collection.getMedia_type() != null && collection.getMedia_type().equals("image")) {
                holder.selfMessage.setVisibility(View.GONE);
                holder.selfImage.setVisibility(View.VISIBLE);
                // The message field holds the image URL; a 2% thumbnail shows first, with the
                // fallback placeholder until the image loads.
                Glide.with(context)
                        .load(collection.getMessage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.image_fallback))
                        .thumbnail(0.02f)
                        .into(holder.selfImage);
            } else if (collection.getMedia_type() != null && collection.getMedia_type().equals("file")) {
                // File messages carry a URL: the name is the text before the first '?' and after
                // the last '/', with the encoded folder prefix removed, so
                // a/b/message_images%2Freport.pdf?x=1 gives report.pdf. A message without '?'
                // makes indexOf return -1 and substring throw.
                int indexOfQuestion = message.indexOf('?');
                String fileName = message.substring(0, indexOfQuestion);
                int lastIndexOfSlash = fileName.lastIndexOf('/');
                holder.selfDocument.setText(fileName.substring(lastIndexOfSlash + 1).replace("message_images%2F", ""));
                holder.selfImage.setVisibility(View.GONE);
                holder.selfMessage.setVisibility(View.GONE);
                holder.selfDocument.setVisibility(View.VISIBLE);
            } else {
                holder.selfDocument.setVisibility(View.GONE);
                holder.selfImage.setVisibility(View.GONE);
                holder.selfMessage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.otherLayout.setVisibility(View.VISIBLE);
            holder.otherDocument.setVisibility(View.GONE);
            holder.selfLayout.setVisibility(View.GONE);
            holder.otherMessage.setText(collection.getMessage());
            holder.otherTime.setText(collection.getTime());
            if (collection.getMedia_type() != null && collection.getMedia_type().equals("image")) {
                holder.otherMessage.setVisibility(View.GONE);
                holder.otherDocument.setVisibility(View.GONE);
                holder.otherImage.setVisibility(View.VISIBLE);
                // Receiver-side images use the athlete avatar as placeholder instead of the image
                // fallback.
                Glide.with(context)
                        .load(collection.getMessage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.icon_avatar_athlete))
                        .thumbnail(0.02f)
                        .into(holder.otherImage);
            } else if (collection.getMedia_type() != null && collection.getMedia_type().equals("file")) {
                holder.otherImage.setVisibility(View.GONE);
                holder.otherDocument.setVisibility(View.VISIBLE);
                // Same file name extraction as on the sender side above.
                int indexOfQuestion = message.indexOf('?');
                String fileName = message.substring(0, indexOfQuestion);
                int lastIndexOfSlash = fileName.lastIndexOf('/');
                holder.otherDocument.setText(fileName.substring(lastIndexOfSlash + 1).replace("message_images%2F", ""));
                holder.otherMessage.setVisibility(View.GONE);
            } else {
                holder.otherDocument.setVisibility(View.GONE);
                holder.otherImage.setVisibility(View.GONE);
                holder.otherMessage.setVisibility(View.VISIBLE);
            }
        }
        // Dates are compared with the previous item ignoring case, and position 0 always gets a
        // header; for dates D, D, E the header shows on rows 0 and 2.
        if (position != 0) {
            sameDateAsPrevious = collection.getDate().equalsIgnoreCase(chats.get(position - 1).getDate());

        } else {
            sameDateAsPrevious = false;
        }
        if (!sameDateAsPrevious) {
            holder.timeText.setVisibility(View.VISIBLE);
            // The stored date goes to Utils with yyyy-MM-dd as the input pattern and dd MMMM yyyy
            // as the output pattern for the header text.
            holder.timeText.setText(Utils.formateDateFromstring("yyyy-MM-dd", "dd MMMM yyyy", collection.getDate()));
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        // All three listeners get code 0, this adapter and the message bound now, so a recycled
        // row never acts on its old message.
        holder.otherDocument.setOnClickListener(new OtherDocumentClickListener(0, this, collection));
        holder.selfDocument.setOnClickListener(new SelfDocumentClickListener(0, this, collection));
        holder.selfImage.setOnClickListener(new FacebookLinkClickListener(0, this, collection));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Looks up each child view once per inflated row so later binds avoid repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selfLayout;
        public SocialTextView selfMessage;
        public ImageView selfImage;
        public TextView selfDocument, selfTime, otherDocument;
        public LinearLayout otherLayout;
        public ImageView otherImage;
        public SocialTextView otherMessage;
        public TextView otherTime, timeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selfLayout = itemView.findViewById(R.id.self);
            selfMessage = itemView.findViewById(R.id.smessage);
            selfTime = itemView.findViewById(R.id.stime);
            selfImage = itemView.findViewById(R.id.ivSImage);
            selfDocument = itemView.findViewById(R.id.smessagedoc);
            otherDocument = itemView.findViewById(R.id.omessagedocument);
            otherImage = itemView.findViewById(R.id.ivotherSImage);
            otherLayout = itemView.findViewById(R.id.other);
            otherMessage = itemView.findViewById(R.id.omessage);
            otherTime = itemView.findViewById(R.id.otime);
            timeText = itemView.findViewById(R.id.timeText);
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {

        public DateViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(String date) {
            // Do nothing...
        }
    }
}
