/*
 * Supplies a LoginRepository for dependency injection by taking a LoginService and a
 * LoginDtoMapper from their providers on each get() call and passing both to
 * RepositoryModule.INSTANCE.provideLoginRepository. The static create method wraps providers in a
 * new factory, while the static provision method runs the same construction for callers that
 * already hold both instances.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.netwok.LoginService;
import uk.co.zensania.reachorders.netwok.model.LoginDtoMapper;
import uk.co.zensania.reachorders.presentation.ui.repositories.LoginRepository;

public final class RepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<LoginDtoMapper> loginDtoMapperProvider;

  private RepositoryModule_ProvideLoginRepositoryFactory(
      Provider<LoginService> loginServiceProvider,
      Provider<LoginDtoMapper> loginDtoMapperProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.loginDtoMapperProvider = loginDtoMapperProvider;
  }

  @Override
  public LoginRepository get() {
    // The providers are queried again on every call, so whether the repository's inputs are shared
    // depends on how those providers are scoped, not on this factory.
    return provideLoginRepository(loginServiceProvider.get(), loginDtoMapperProvider.get());
  }

  public static RepositoryModule_ProvideLoginRepositoryFactory create(
      Provider<LoginService> loginServiceProvider,
      Provider<LoginDtoMapper> loginDtoMapperProvider) {
    return new RepositoryModule_ProvideLoginRepositoryFactory(loginServiceProvider, loginDtoMapperProvider);
  }

  public static LoginRepository provideLoginRepository(LoginService loginService,
      LoginDtoMapper loginDtoMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoginRepository(loginService, loginDtoMapper));
  }
}
