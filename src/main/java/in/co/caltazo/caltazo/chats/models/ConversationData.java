/*
 * Describes one conversation entry: its id, the other participant's id, name and profile picture,
 * the latest message with its media type and time, plus gender and an integer category. Every
 * field is public and also has a getter and setter that store or return it unchanged, with no
 * validation.
 */
package in.co.caltazo.caltazo.chats.models;

public class ConversationData {

    public String gender;
    /**
     * An int, so an object whose category was never set reports 0.
     */
    public int category;
    public String time;

    public String latestMessage;
    public String otherProfilePic;

    public String otherName;

    public String otherId;

    public String conversationId;

    /**
     * Named with an underscore like ChatModel.media_type, and its accessors keep that spelling,
     * getMedia_type and setMedia_type.
     */
    public String media_type;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getOtherProfilePic() {
        return otherProfilePic;
    }

    public void setOtherProfilePic(String otherProfilePic) {
        this.otherProfilePic = otherProfilePic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
