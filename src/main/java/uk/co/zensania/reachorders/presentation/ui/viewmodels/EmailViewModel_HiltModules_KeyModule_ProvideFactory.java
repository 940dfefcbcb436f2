/*
 * Supplies the Boolean key-set entry for EmailViewModel by delegating to KeyModule.provide, which
 * always returns true.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;

public final class EmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() call returns the same instance from InstanceHolder, which the JVM initializes
    // lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
