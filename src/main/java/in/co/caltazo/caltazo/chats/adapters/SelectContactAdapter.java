/*
 * Backs a ListView of contacts, each row showing a profile picture, name and category label. The
 * picture is loaded from the contact's URL when one is present and otherwise set to the category's
 * default image, while the label comes from a fixed mapping of six category codes. Row clicks go
 * to a listener built with this adapter and the contact shown in that row.
 */
package in.co.caltazo.caltazo.chats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.chats.models.ContactModel;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.List;

import unnamed.InstagramLinkClickListener;

public class SelectContactAdapter extends BaseAdapter {

    public static final int defaultType = 0;
    public final List<ContactModel> contacts;
    public final Context context;
    public final LayoutInflater inflater;

    public SelectContactAdapter(List<ContactModel> contacts, Context context, String classType) {
        this.contacts = contacts;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactModel aContact = contacts.get(position);
        // A null convertView means no recycled row exists, so a fresh user_list_item is inflated;
        // otherwise the old row is reused and overwritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_list_item, null);
        }
        CircleImageView profilePic = (CircleImageView) convertView.findViewById(R.id.profilePic);
        TextView nameC = (TextView) convertView.findViewById(R.id.name);
        TextView category = (TextView) convertView.findViewById(R.id.category);
        LinearLayout parent_layout = (LinearLayout) convertView.findViewById(R.id.parentLayout);
        // A non-empty URL is loaded with the category default as placeholder and a 2% thumbnail;
        // getProfilePic must be non-null since isEmpty is called on it directly.
        if (!aContact.getProfilePic().isEmpty()) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(ProfilePicUtils.getDefaultProfilePicForCategory(aContact.getCategory()));
            Glide.with(context)
                    .load(aContact.getProfilePic())
                    .apply(requestOptions)
                    .thumbnail(0.02f)
                    .into(profilePic);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so it cannot
            // overwrite the default image set next.
            Glide.with(context).clear(profilePic);
            profilePic.setImageResource(ProfilePicUtils.getDefaultProfilePicForCategory(aContact.getCategory()));
        }
        nameC.setText(aContact.getName());
        // Maps the category code to its label; the same code also picks the default picture above.
        switch (aContact.getCategory()) {
            case 694:
                category.setText("Organization");
                break;
            case 695:
                category.setText("Stadium");
                break;
            case 696:
                category.setText("Physiotherepist");
                break;
            case 751:
                category.setText("Coach");
                break;
            case 826:
                category.setText("Athlete");
                break;
            case 691:
                category.setText("Sponsor");
                break;
        }
        // A new listener is attached on every bind so the row acts on the contact it now shows.
        parent_layout.setOnClickListener(new InstagramLinkClickListener(0, this, aContact));
        return convertView;
    }

}
