/*
 * Pairs the lazy map key string for the DeliveryViewModel key-set entry with a field of that type.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

public final class DeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "uk.co.zensania.reachorders.presentation.ui.viewmodels.DeliveryViewModel";

  static DeliveryViewModel keepFieldType;
}
