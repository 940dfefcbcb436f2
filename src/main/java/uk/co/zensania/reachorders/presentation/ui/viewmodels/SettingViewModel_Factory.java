/*
 * Builds SettingViewModel instances for Dagger. The create method wraps a repository provider;
 * each get pulls a repository from it and passes it to newInstance, which calls the constructor.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.presentation.ui.repositories.SettingRepository;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingRepository> repositoryProvider;

  private SettingViewModel_Factory(Provider<SettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Each call asks the provider again, so whether ViewModels share a repository depends on how
    // that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<SettingRepository> repositoryProvider) {
    return new SettingViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel directly when a repository is already at hand, with no provider needed.
   */
  public static SettingViewModel newInstance(SettingRepository repository) {
    return new SettingViewModel(repository);
  }
}
