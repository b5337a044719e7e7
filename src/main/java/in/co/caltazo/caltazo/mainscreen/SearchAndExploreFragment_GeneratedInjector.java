/*
 * Entry point in the fragment component. Hilt_SearchAndExploreFragment casts its component to this
 * type and calls the method once, on attach, to set the fragment's fields.
 */
package in.co.caltazo.caltazo.mainscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchAndExploreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchAndExploreFragment_GeneratedInjector {
  void injectSearchAndExploreFragment(SearchAndExploreFragment searchAndExploreFragment);
}
