/*
 * Provides VersionsDtoMapper through NetworkModule.INSTANCE.provideVersionMapper, with no state of
 * its own, and rejects a null result with an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.VersionsDtoMapper;

public final class NetworkModule_ProvideVersionMapperFactory implements Factory<VersionsDtoMapper> {
  @Override
  public VersionsDtoMapper get() {
    return provideVersionMapper();
  }

  public static NetworkModule_ProvideVersionMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionsDtoMapper provideVersionMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVersionMapper());
  }

  /**
   * One shared factory is created lazily on first access and returned by every create() call.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideVersionMapperFactory INSTANCE = new NetworkModule_ProvideVersionMapperFactory();
  }
}
