/*
 * Built once when the class loads, so every reader of INSTANCE shares the same factory object.
 */
package unnamed;

import in.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared key factory of FeedCommentViewModel.
 */
public final class FeedCommentKeyProvideFactoryHolder {
  public static final FeedCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedCommentViewModel_HiltModules_KeyModule_ProvideFactory();
}
