/*
 * Exposes a shared SearchViewModel key-module factory through the static INSTANCE field. The
 * factory is created once, when the class is first loaded.
 */
package unnamed;

import in.co.caltazo.caltazo.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one SearchViewModel_HiltModules_KeyModule_ProvideFactory; the factory has no state, so a single instance serves every caller.
 */
public final class SearchKeyModuleFactories {
  public static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();
}
