/*
 * Supplies a ReachDataStoreManager to Dagger by taking a Context from the injected provider and
 * passing it to NetworkModule.INSTANCE.provideDataStoreRepository. The Context is fetched again on
 * every get(), and a null result from the module throws an exception instead of being injected.
 */
package uk.co.zensania.reachorders.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.utils.ReachDataStoreManager;

public final class NetworkModule_ProvideDataStoreRepositoryFactory implements Factory<ReachDataStoreManager> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideDataStoreRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReachDataStoreManager get() {
    // Nothing is cached here, so each call runs the module method again with whatever Context the
    // provider returns.
    return provideDataStoreRepository(contextProvider.get());
  }

  public static NetworkModule_ProvideDataStoreRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideDataStoreRepositoryFactory(contextProvider);
  }

  public static ReachDataStoreManager provideDataStoreRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDataStoreRepository(context));
  }
}
