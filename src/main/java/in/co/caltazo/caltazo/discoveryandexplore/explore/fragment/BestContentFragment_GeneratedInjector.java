/*
 * Declares the FragmentComponent entry point that Hilt_BestContentFragment.inject casts its
 * component to, so that it can fill a BestContentFragment's injected fields.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector for Fragment BestContentFragment
 */
@OriginatingElement(
    topLevelClass = BestContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BestContentFragment_GeneratedInjector {
  void injectBestContentFragment(BestContentFragment fragment);
}
