/*
 * Room entity for a received notification. Each row holds a title, body, optional JSON data, an
 * intent action, an optional image URL and a received time. Room writes it through
 * NotificationInsertAdapter, removes it by nid through NotificationDeleteAdapter, and rebuilds it
 * in NotificationDao_Impl.getAll with the six-argument constructor plus setNid. The getter and
 * setter names follow the column names, not the field names.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification")
public class NotificationModel {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "nid")
    public long nid;

    @NonNull @ColumnInfo(name = "n_title")
    public String title;

    @NonNull @ColumnInfo(name = "n_body")
    public String body;

    /**
     * JSON object text. NotificationAdapter parses it into string extras for the tap Intent.
     */
    @ColumnInfo(name = "n_data")
    public String data;

    /**
     * Used as the Intent action when a row is tapped.
     */
    @NonNull @ColumnInfo(name = "n_intentFilter")
    public String intentFilter;

    /**
     * Image URL. Null or empty makes the list show the launcher icon.
     */
    @ColumnInfo(name = "n_contentUrl")
    public String contentUrl;

    /**
     * Read by the list as milliseconds, since it is formatted against System.currentTimeMillis,
     * and used to sort newest first.
     */
    @ColumnInfo(name = "n_received_time")
    public long receivedTime;

    /**
     * Leaves nid at 0, so a new model gets a fresh id on insert. Rows read back get their id from
     * setNid.
     */
    public NotificationModel(@NonNull String title, @NonNull String body, String data, @NonNull String intentFilter, String contentUrl, long receivedTime) {
        this.title = title;
        this.body = body;
        this.data = data;
        this.intentFilter = intentFilter;
        this.contentUrl = contentUrl;
        this.receivedTime = receivedTime;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    @NonNull
    public String getN_title() {
        return title;
    }

    public void setN_title(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getN_body() {
        return body;
    }

    public void setN_body(@NonNull String body) {
        this.body = body;
    }

    public String getN_data() {
        return data;
    }

    public void setN_data(String data) {
        this.data = data;
    }

    @NonNull
    public String getN_intentFilter() {
        return intentFilter;
    }

    public void setN_intentFilter(@NonNull String intentFilter) {
        this.intentFilter = intentFilter;
    }


    public String getN_contentUrl() {
        return contentUrl;
    }

    public void setN_contentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public long getN_received_time() {
        return receivedTime;
    }

    public void setN_received_time(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    /**
     * Prints every field, including the raw data text, which is useful in logs.
     */
    @Override
    public String toString() {
        return "NotificationModel{" +
                "nid=" + nid +
                ", n_title='" + title + '\'' +
                ", n_body='" + body + '\'' +
                ", n_data='" + data + '\'' +
                ", n_intentFilter='" + intentFilter + '\'' +
                ", n_contentUrl='" + contentUrl + '\'' +
                ", n_received_time=" + receivedTime +
                '}';
    }
}
