/*
 * Provides a SettingRepository built from a SettingService, a SettingDtoMapper and a
 * VersionsDtoMapper. Each get() draws one value from every provider and forwards them to the
 * RepositoryModule singleton's provideSettingRepository. The result is null-checked before it is
 * returned. The private constructor makes create() the only way to obtain a factory.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.netwok.SettingService;
import uk.co.zensania.reachorders.netwok.model.SettingDtoMapper;
import uk.co.zensania.reachorders.netwok.model.VersionsDtoMapper;
import uk.co.zensania.reachorders.presentation.ui.repositories.SettingRepository;

public final class RepositoryModule_ProvideSettingRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<SettingService> settingServiceProvider;

  private final Provider<SettingDtoMapper> settingDtoMapperProvider;

  private final Provider<VersionsDtoMapper> versionsDtoMapperProvider;

  private RepositoryModule_ProvideSettingRepositoryFactory(
      Provider<SettingService> settingServiceProvider,
      Provider<SettingDtoMapper> settingDtoMapperProvider,
      Provider<VersionsDtoMapper> versionsDtoMapperProvider) {
    this.settingServiceProvider = settingServiceProvider;
    this.settingDtoMapperProvider = settingDtoMapperProvider;
    this.versionsDtoMapperProvider = versionsDtoMapperProvider;
  }

  @Override
  public SettingRepository get() {
    // No caching happens here. Calling get() twice asks each provider twice and calls the module
    // method twice, so any single-instance behaviour must come from how the providers are scoped.
    return provideSettingRepository(settingServiceProvider.get(), settingDtoMapperProvider.get(), versionsDtoMapperProvider.get());
  }

  public static RepositoryModule_ProvideSettingRepositoryFactory create(
      Provider<SettingService> settingServiceProvider,
      Provider<SettingDtoMapper> settingDtoMapperProvider,
      Provider<VersionsDtoMapper> versionsDtoMapperProvider) {
    return new RepositoryModule_ProvideSettingRepositoryFactory(settingServiceProvider, settingDtoMapperProvider, versionsDtoMapperProvider);
  }

  public static SettingRepository provideSettingRepository(SettingService settingService,
      SettingDtoMapper settingDtoMapper, VersionsDtoMapper versionsDtoMapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null
    // rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSettingRepository(settingService, settingDtoMapper, versionsDtoMapper));
  }
}
