/*
 * Declares the entry point through which the fragment component fills an
 * EditPostCaptionDialogFragment's fields. Hilt_EditPostCaptionDialogFragment.inject casts its
 * component to this interface and calls the single method.
 */
package in.co.caltazo.caltazo.feed.create_post;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditPostCaptionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditPostCaptionDialogFragment_GeneratedInjector {
  void injectEditPostCaptionDialogFragment(EditPostCaptionDialogFragment editPostCaptionDialogFragment);
}
