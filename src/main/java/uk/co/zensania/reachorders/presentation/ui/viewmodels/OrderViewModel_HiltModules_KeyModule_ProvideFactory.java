/*
 * Supplies the key-set Boolean for OrderViewModel by delegating to KeyModule.provide. The create
 * method hands out one shared factory, which the JVM builds once, when InstanceHolder is first
 * loaded.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

import dagger.internal.Factory;

public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
