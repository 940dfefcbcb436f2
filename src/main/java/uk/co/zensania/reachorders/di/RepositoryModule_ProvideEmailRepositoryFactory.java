/*
 * Assembles an EmailRepository for Dagger: get() resolves an EmailService and an EmailDtoMapper
 * from the stored providers and hands both to RepositoryModule.INSTANCE.provideEmailRepository.
 * The providers stay unresolved until get() runs, and a null repository from the module fails with
 * an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.netwok.EmailService;
import uk.co.zensania.reachorders.netwok.model.EmailDtoMapper;
import uk.co.zensania.reachorders.presentation.ui.repositories.EmailRepository;

public final class RepositoryModule_ProvideEmailRepositoryFactory implements Factory<EmailRepository> {
  private final Provider<EmailService> emailServiceProvider;

  private final Provider<EmailDtoMapper> emailDtoMapperProvider;

  private RepositoryModule_ProvideEmailRepositoryFactory(
      Provider<EmailService> emailServiceProvider, Provider<EmailDtoMapper> emailDtoMapperProvider) {
    this.emailServiceProvider = emailServiceProvider;
    this.emailDtoMapperProvider = emailDtoMapperProvider;
  }

  @Override
  public EmailRepository get() {
    // Each call fetches both dependencies again, service before mapper, so this factory caches
    // nothing; any reuse comes from the providers or the module.
    return provideEmailRepository(emailServiceProvider.get(), emailDtoMapperProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the single-instance network factories, because each one
   * captures its own pair of providers.
   */
  public static RepositoryModule_ProvideEmailRepositoryFactory create(
      Provider<EmailService> emailServiceProvider,
      Provider<EmailDtoMapper> emailDtoMapperProvider) {
    return new RepositoryModule_ProvideEmailRepositoryFactory(emailServiceProvider, emailDtoMapperProvider);
  }

  public static EmailRepository provideEmailRepository(EmailService emailService,
      EmailDtoMapper emailDtoMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEmailRepository(emailService, emailDtoMapper));
  }
}
