/*
 * Wraps one ChatModel as a list entry whose view type is right-aligned for the user's own messages
 * and left-aligned for others.
 */
package in.co.caltazo.caltazo.chats;

import in.co.caltazo.caltazo.chats.models.ChatModel;

public class ChatModelObject extends ListObject {

  public ChatModel chatModel;

  public ChatModel getChatModel() {
    return this.chatModel;
  }

  @Override
  public int getType(int position) {
    // Calls getSelf() on chatModel, so setChatModel must run before getType or this throws
    // NullPointerException.
    return this.chatModel.getSelf() ? TYPE_GENERAL_RIGHT : TYPE_GENERAL_LEFT;
  }

  public void setChatModel(ChatModel chatModel) {
    this.chatModel = chatModel;
  }
}
