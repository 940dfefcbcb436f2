/*
 * Constructs DeliveryViewModel instances by taking a DeliveryRepository from its provider on each
 * get() call and passing it to the view model constructor. newInstance exposes that constructor
 * call for callers that already hold a repository.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.presentation.ui.repositories.DeliveryRepository;

public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  private final Provider<DeliveryRepository> repositoryProvider;

  private DeliveryViewModel_Factory(Provider<DeliveryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeliveryViewModel get() {
    // A new view model is created on every call, because this factory keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static DeliveryViewModel_Factory create(
      Provider<DeliveryRepository> repositoryProvider) {
    return new DeliveryViewModel_Factory(repositoryProvider);
  }

  public static DeliveryViewModel newInstance(DeliveryRepository repository) {
    return new DeliveryViewModel(repository);
  }
}
