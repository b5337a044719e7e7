/*
 * A Hilt entry point installed in the service component. Its one method fills
 * CreateFeedPostService's fields, and Hilt_CreateFeedPostService.inject calls it with the service
 * itself.
 */
package in.co.caltazo.caltazo.feed.create_post;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = CreateFeedPostService.class)
@GeneratedEntryPoint
public interface CreateFeedPostService_GeneratedInjector {
  void injectCreateFeedPostService(CreateFeedPostService createFeedPostService);
}
