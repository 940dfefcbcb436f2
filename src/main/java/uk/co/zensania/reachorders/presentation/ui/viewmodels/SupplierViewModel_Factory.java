/*
 * Builds SupplierViewModel instances for Dagger. The create method wraps a repository provider;
 * each get pulls a repository from it and passes it to newInstance, which calls the constructor.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.presentation.ui.repositories.SupplierRepository;

public final class SupplierViewModel_Factory implements Factory<SupplierViewModel> {
  private final Provider<SupplierRepository> repositoryProvider;

  private SupplierViewModel_Factory(Provider<SupplierRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SupplierViewModel get() {
    // Each call asks the provider again, so whether ViewModels share a repository depends on how
    // that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SupplierViewModel_Factory create(
      Provider<SupplierRepository> repositoryProvider) {
    return new SupplierViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel directly when a repository is already at hand, with no provider needed.
   */
  public static SupplierViewModel newInstance(SupplierRepository repository) {
    return new SupplierViewModel(repository);
  }
}
