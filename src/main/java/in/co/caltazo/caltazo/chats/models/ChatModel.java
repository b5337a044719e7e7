/*
 * Holds one chat message for display: its text, media type, time and date strings, and a self
 * flag, all as public fields that also have plain getters and setters.
 */
package in.co.caltazo.caltazo.chats.models;

public class ChatModel {

    public String message;
    public String media_type;

    public String time;
    public String date;
    public Boolean self;

    /**
     * The arguments come in a different order from the fields (message, time, self, media type,
     * then date), so positional calls must follow this order.
     */
    public ChatModel(String message, String time, Boolean self, String media_type,String date) {
        this.message = message;
        this.time = time;
        this.self = self;
        this.media_type = media_type;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSelf() {
        return self;
    }

    public void setSelf(Boolean self) {
        this.self = self;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
