/*
 * Creates FirebaseTokenManagerAPI from two inputs, an application Context and an ExecutorService.
 * On every get(), each input is taken from its own provider and both are passed to the module's
 * provideFirebaseTokenManagerApi. The qualifier metadata names ApplicationContext, so the token
 * manager receives the Context bound under that qualifier. The factory stores only the two
 * providers, and the scope metadata records singleton.
 */
package in.co.caltazo.caltazo.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.volley.FirebaseTokenManagerAPI;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseTokenManagerApiFactory implements Factory<FirebaseTokenManagerAPI> {
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorService> executorServiceProvider;

  public FirebaseModule_ProvideFirebaseTokenManagerApiFactory(Provider<Context> contextProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.contextProvider = contextProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public FirebaseTokenManagerAPI get() {
    // The context is fetched before the executor, matching the module method's parameter order.
    return provideFirebaseTokenManagerApi(contextProvider.get(), executorServiceProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseTokenManagerApiFactory create(
      Provider<Context> contextProvider, Provider<ExecutorService> executorServiceProvider) {
    return new FirebaseModule_ProvideFirebaseTokenManagerApiFactory(contextProvider, executorServiceProvider);
  }

  public static FirebaseTokenManagerAPI provideFirebaseTokenManagerApi(Context context,
      ExecutorService executorService) {
    // A null return from the module fails with a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseTokenManagerApi(context, executorService));
  }
}
