/*
 * Produces OrderViewModel instances that need both an OrderRepository and an EmailRepository.
 * get() resolves the two providers in that order and passes the results to newInstance, which
 * invokes the view model constructor. create() wraps the providers in a new factory.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.presentation.ui.repositories.EmailRepository;
import uk.co.zensania.reachorders.presentation.ui.repositories.OrderRepository;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private OrderViewModel_Factory(Provider<OrderRepository> repositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // Every call builds a separate view model. The factory holds providers, not instances, so the
    // repositories are shared only if their providers share them.
    return newInstance(repositoryProvider.get(), emailRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<OrderRepository> repositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider) {
    return new OrderViewModel_Factory(repositoryProvider, emailRepositoryProvider);
  }

  public static OrderViewModel newInstance(OrderRepository repository,
      EmailRepository emailRepository) {
    return new OrderViewModel(repository, emailRepository);
  }
}
