/*
 * Creates LoginViewModel instances from a LoginRepository and a ReachDataStoreManager. get() pulls
 * one value from each provider, the repository first, and passes them to newInstance, which calls
 * the view model constructor. The constructor is private, so create() is the only way to build the
 * factory.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.presentation.ui.repositories.LoginRepository;
import uk.co.zensania.reachorders.utils.ReachDataStoreManager;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<ReachDataStoreManager> dataStoreProvider;

  private LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<ReachDataStoreManager> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are asked again on each call, so whether the repository and data store are
    // shared is decided by how those providers are scoped.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<ReachDataStoreManager> dataStoreProvider) {
    return new LoginViewModel_Factory(repositoryProvider, dataStoreProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repository,
      ReachDataStoreManager dataStore) {
    return new LoginViewModel(repository, dataStore);
  }
}
