/*
 * Hilt entry point that ChatActivity.inject() casts its component to, so injectChatActivity can
 * fill the activity's injected threadPool field.
 */
package in.co.caltazo.caltazo.chats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass=ChatActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public abstract interface ChatActivity_GeneratedInjector
{
  public abstract void injectChatActivity(ChatActivity paramChatActivity);
}
