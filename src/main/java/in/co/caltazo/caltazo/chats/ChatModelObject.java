package in.co.caltazo.caltazo.chats;

import in.co.caltazo.caltazo.chats.models.ChatModel;

public class ChatModelObject extends ListObject {

  public ChatModel chatModel;

  public ChatModel getChatModel() {
    return this.chatModel;
  }

  /**
   * The position argument is ignored. chatModel must be set before this is called.
   */
  @Override
  public int getType(int paramInt) {
    // View type 1 when the model's self flag is set, otherwise 2.
    return this.chatModel.getSelf() ? 1 : 2;
  }

  public void setChatModel(ChatModel paramChatModel) {
    this.chatModel = paramChatModel;
  }
}
