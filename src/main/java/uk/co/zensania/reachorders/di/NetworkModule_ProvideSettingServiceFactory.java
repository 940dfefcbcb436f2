/*
 * Hands out a SettingService obtained from NetworkModule.INSTANCE.provideSettingService, and keeps
 * no state between calls; a null result throws.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.SettingService;

public final class NetworkModule_ProvideSettingServiceFactory implements Factory<SettingService> {
  @Override
  public SettingService get() {
    return provideSettingService();
  }

  public static NetworkModule_ProvideSettingServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * With no caching here, every get() or direct call asks the module for the service again.
   */
  public static SettingService provideSettingService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSettingService());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideSettingServiceFactory INSTANCE = new NetworkModule_ProvideSettingServiceFactory();
  }
}
