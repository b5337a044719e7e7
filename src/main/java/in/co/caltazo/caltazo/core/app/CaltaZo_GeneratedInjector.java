/*
 * Lets the application-lifetime component fill the application object's injected fields.
 */
package in.co.caltazo.caltazo.core.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects dependencies into the Hilt-generated Application class.
 */
@OriginatingElement(
    topLevelClass = CaltaZo.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CaltaZo_GeneratedInjector {
  /**
   * Called from Hilt_CaltaZo.hiltInternalInject only while its injected flag is still false.
   */
  void injectCaltaZo(CaltaZo caltaZo);
}
