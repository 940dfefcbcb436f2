/*
 * Registers DeliveryViewModel with Hilt's view model support through two Dagger modules, both
 * keyed by a lazy class key for DeliveryViewModel. KeyModule adds a true entry for that key to the
 * view model key set. BindsModule maps the same key to the DeliveryViewModel binding, exposed as a
 * ViewModel.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliveryViewModel_HiltModules {
  private DeliveryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DeliveryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeliveryViewModel.class)
    public abstract ViewModel binds(DeliveryViewModel vm);
  }
}
