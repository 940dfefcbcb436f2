/*
 * Lets Dagger obtain the BaseApplication that AppModule provides. create wraps a Context provider,
 * and each get() reads a fresh Context from it and passes it to the static provideApplication,
 * which delegates to AppModule.
 */
package uk.co.zensania.reachorders.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import uk.co.zensania.reachorders.BaseApplication;

/**
 * Supplies BaseApplication from AppModule, using a Context taken from appProvider on every get().
 */
public final class AppModule_ProvideApplicationFactory implements Factory<BaseApplication> {
  private final Provider<Context> appProvider;

  private AppModule_ProvideApplicationFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public BaseApplication get() {
    return provideApplication(appProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideApplicationFactory(appProvider);
  }

  public static BaseApplication provideApplication(Context app) {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null application.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(app));
  }
}
