/*
 * Declares the fragment-component entry point that Hilt_LikesBottomSheet casts its component to.
 * Its single method fills the injected fields of the LikesBottomSheet passed in.
 */
package in.co.caltazo.caltazo.feed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LikesBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LikesBottomSheet_GeneratedInjector {
  void injectLikesBottomSheet(LikesBottomSheet likesBottomSheet);
}
