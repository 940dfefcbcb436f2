/*
 * Supplies a LoginService by calling NetworkModule.INSTANCE.provideLoginService on each get(), and
 * throws if the module hands back null.
 */
package uk.co.zensania.reachorders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zensania.reachorders.netwok.LoginService;

public final class NetworkModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  @Override
  public LoginService get() {
    return provideLoginService();
  }

  /**
   * The factory holds nothing, so the one lazily created holder instance is returned to all
   * callers.
   */
  public static NetworkModule_ProvideLoginServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginService provideLoginService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoginService());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideLoginServiceFactory INSTANCE = new NetworkModule_ProvideLoginServiceFactory();
  }
}
