/*
 * Declares the entry point, installed in Hilt's activity component, that
 * Hilt_SearchHistoryActivity calls to pass a SearchHistoryActivity to the component so its
 * injectable members are set.
 */
package in.co.caltazo.caltazo.search.recentlysearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchHistoryActivity_GeneratedInjector {
  void injectSearchHistoryActivity(SearchHistoryActivity searchHistoryActivity);
}
