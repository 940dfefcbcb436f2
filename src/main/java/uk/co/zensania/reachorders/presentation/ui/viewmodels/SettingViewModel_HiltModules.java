/*
 * Registers SettingViewModel with Hilt's ViewModel maps through two Dagger modules that share one
 * lazy class key.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected SettingViewModel into the ViewModel map under its class key. Dagger
     * implements this abstract binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SettingViewModel.class)
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry to the key set under the same class key as BindsModule, pairing this entry
     * with the binding above.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
