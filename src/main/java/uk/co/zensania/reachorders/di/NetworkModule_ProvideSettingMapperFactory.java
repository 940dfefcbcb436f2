/*
 * Serves SettingDtoMapper requests by delegating to NetworkModule.INSTANCE.provideSettingMapper,
 * and throws if the module returns null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.model.SettingDtoMapper;

public final class NetworkModule_ProvideSettingMapperFactory implements Factory<SettingDtoMapper> {
  @Override
  public SettingDtoMapper get() {
    return provideSettingMapper();
  }

  public static NetworkModule_ProvideSettingMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each invocation reaches the module anew; any reuse of the mapper depends on the module, not on
   * this factory.
   */
  public static SettingDtoMapper provideSettingMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSettingMapper());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideSettingMapperFactory INSTANCE = new NetworkModule_ProvideSettingMapperFactory();
  }
}
