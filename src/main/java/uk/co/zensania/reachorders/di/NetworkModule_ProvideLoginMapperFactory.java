/*
 * Dagger factory for LoginDtoMapper with no state; it delegates to
 * NetworkModule.INSTANCE.provideLoginMapper and rejects a null result.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.LoginDtoMapper;

public final class NetworkModule_ProvideLoginMapperFactory implements Factory<LoginDtoMapper> {
  @Override
  public LoginDtoMapper get() {
    return provideLoginMapper();
  }

  public static NetworkModule_ProvideLoginMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginDtoMapper provideLoginMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoginMapper());
  }

  /**
   * Class initialization creates this single instance the first time create() reads it, which
   * avoids explicit locking.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideLoginMapperFactory INSTANCE = new NetworkModule_ProvideLoginMapperFactory();
  }
}
