/*
 * Builds EmailViewModel instances. get() takes an EmailRepository from the stored provider and
 * hands it to the constructor through newInstance, which callers holding a repository can also use
 * directly.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.presentation.ui.repositories.EmailRepository;

public final class EmailViewModel_Factory implements Factory<EmailViewModel> {
  private final Provider<EmailRepository> repositoryProvider;

  private EmailViewModel_Factory(Provider<EmailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmailViewModel get() {
    // Each call yields a fresh view model, since the factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static EmailViewModel_Factory create(Provider<EmailRepository> repositoryProvider) {
    return new EmailViewModel_Factory(repositoryProvider);
  }

  public static EmailViewModel newInstance(EmailRepository repository) {
    return new EmailViewModel(repository);
  }
}
