/*
 * Hilt entry point in the fragment component that declares the one method through which an
 * AskMeLandingFragment receives its injected fields.
 */
package in.co.caltazo.caltazo.askme.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AskMeLandingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AskMeLandingFragment_GeneratedInjector {
  void injectAskMeLandingFragment(AskMeLandingFragment askMeLandingFragment);
}
