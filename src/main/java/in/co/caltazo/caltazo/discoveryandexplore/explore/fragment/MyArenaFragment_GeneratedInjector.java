/*
 * Declares the FragmentComponent entry point used by Hilt_MyArenaFragment.inject to fill a
 * MyArenaFragment's injected fields.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector for Fragment MyArenaFragment
 */
@OriginatingElement(
    topLevelClass = MyArenaFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyArenaFragment_GeneratedInjector {
  void injectMyArenaFragment(MyArenaFragment fragment);
}
