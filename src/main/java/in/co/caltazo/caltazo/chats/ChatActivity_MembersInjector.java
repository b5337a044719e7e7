/*
 * Fills ChatActivity's threadPool field: create wraps a provider of ExecutorService, and
 * injectMembers takes a pool from it each time it runs and assigns it through injectThreadPool.
 */
package in.co.caltazo.caltazo.chats;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChatActivity_MembersInjector
  implements MembersInjector<ChatActivity>
{
  public final Provider<ExecutorService> threadPoolProvider;

  public ChatActivity_MembersInjector(Provider<ExecutorService> paramProvider)
  {
    threadPoolProvider = paramProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ExecutorService> paramProvider)
  {
    return new ChatActivity_MembersInjector(paramProvider);
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.chats.ChatActivity.threadPool")
  public static void injectThreadPool(ChatActivity paramChatActivity, ExecutorService paramExecutorService)
  {
    paramChatActivity.threadPool = paramExecutorService;
  }

  @Override
  public void injectMembers(ChatActivity paramChatActivity)
  {
    // get() is called on every injection, so whether activities share one pool depends on how the
    // binding is scoped.
    injectThreadPool(paramChatActivity, threadPoolProvider.get());
  }
}
