/*
 * Provides EmailDtoMapper to Dagger by forwarding to NetworkModule.INSTANCE.provideEmailMapper,
 * and fails fast when that call yields null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.EmailDtoMapper;

public final class NetworkModule_ProvideEmailMapperFactory implements Factory<EmailDtoMapper> {
  @Override
  public EmailDtoMapper get() {
    return provideEmailMapper();
  }

  /**
   * The factory has no fields, so one shared instance from the holder serves every caller.
   */
  public static NetworkModule_ProvideEmailMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailDtoMapper provideEmailMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEmailMapper());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideEmailMapperFactory INSTANCE = new NetworkModule_ProvideEmailMapperFactory();
  }
}
