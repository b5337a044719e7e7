/*
 * Backs a ListView of conversations where each row shows the other participant's picture, name,
 * latest message or media label, and time, and tapping a row opens ChatActivity. The adapter keeps
 * the caller's list by reference, so getCount and getView read its current contents. Rows are
 * recycled through convertView, which is why getView overwrites or resets every field it fills.
 * The click handler passes the conversation id and the other participant's details to ChatActivity
 * through a Bundle.
 */
package in.co.caltazo.caltazo.chats.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.chats.ChatActivity;
import in.co.caltazo.caltazo.chats.models.ConversationData;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.List;

public class AllConversationsAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final List<ConversationData> conversations;
    public final Context context;

    public AllConversationsAdapter(List<ConversationData> conversations, Context context) {
        this.conversations = conversations;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; the adapter keeps no separate key per conversation.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a fresh conversation_item is
        // inflated; otherwise the old row's views are reused and overwritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.conversation_item, null);
        }
        CircleImageView profilePicC = (CircleImageView) convertView.findViewById(R.id.profilePic);
        TextView nameC = (TextView) convertView.findViewById(R.id.name);
        SocialTextView latestMessageC = (SocialTextView) convertView.findViewById(R.id.latestMessage);
        TextView time = (TextView) convertView.findViewById(R.id.time);
        LinearLayout parent_layout = (LinearLayout) convertView.findViewById(R.id.parentLayout);
        final ConversationData conversation = conversations.get(position);
        // The category's default picture shows while the remote picture loads.
        Glide.with(context).load(conversation.getOtherProfilePic())
                .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(conversation.getCategory()))
                .into(profilePicC);
        nameC.setText(conversation.getOtherName());
        // Clears any icon left by a recycled photo or file row before the branches below choose
        // one.
        latestMessageC.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Media type must be non-null here since equals is called on it directly; an image gets
        // the photo icon with "Photo", a file gets the attach icon with "File", and anything else
        // shows the message text.
        if (conversation.getMedia_type().equals("image")) {
            latestMessageC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.photo, 0, 0, 0);
            latestMessageC.setText("Photo");
        } else if (conversation.getMedia_type().equals("file")) {
            latestMessageC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_attach, 0, 0, 0);
            latestMessageC.setText("File");
        } else {
            latestMessageC.setText(conversation.getLatestMessage());
        }
        // A missing time clears the field so a recycled row does not keep the previous
        // conversation's time.
        if(conversation.getTime() == null) {
            time.setText("");
        } else {
            // The ISO timestamp is formatted through DateTimeUtils with the h:mm a pattern.
            String tempTime = DateTimeUtils.parseISODate(conversation.getTime(), "h:mm a");
            time.setText(tempTime);
        }
        parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversation is looked up again at click time, so the tap opens whatever
                // sits at this position when clicked.
                final ConversationData conversation = conversations.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("conversationId", conversation.getConversationId());
                bundle.putString("other_name", conversation.getOtherName());
                bundle.putString("other_pic", conversation.getOtherProfilePic());
                bundle.putInt("other_category", conversation.getCategory());
                bundle.putString("other_gender", conversation.getGender());
                bundle.putString("other_id", conversation.getOtherId());
                // ChatActivity receives the conversation id and the other participant's name,
                // picture, category, gender and id under the keys above.
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
