/*
 * Fills MainActivity's application field. injectMembers asks the stored provider for a
 * BaseApplication and passes it to the static injectApplication, which assigns the field directly.
 */
package uk.co.zensania.reachorders;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseApplication> applicationProvider;

  private MainActivity_MembersInjector(Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried on every call, so each injection stores whatever the provider
    // returns at that moment.
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseApplication> applicationProvider) {
    return new MainActivity_MembersInjector(applicationProvider);
  }

  /**
   * Static so a component can pass an application it already holds, without needing a provider at
   * all.
   */
  public static void injectApplication(MainActivity instance, BaseApplication application) {
    instance.application = application;
  }
}
