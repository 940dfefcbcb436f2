/*
 * Forwards Dagger requests for an EmailService to NetworkModule.INSTANCE.provideEmailService, and
 * turns a null result into an exception.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.EmailService;

public final class NetworkModule_ProvideEmailServiceFactory implements Factory<EmailService> {
  @Override
  public EmailService get() {
    return provideEmailService();
  }

  public static NetworkModule_ProvideEmailServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call goes back to the module, so whether the same EmailService is reused is decided
   * there, not here.
   */
  public static EmailService provideEmailService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEmailService());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideEmailServiceFactory INSTANCE = new NetworkModule_ProvideEmailServiceFactory();
  }
}
