/*
 * Holds the same OrderViewModel name as the binds-side key class, so both map entries carry one
 * string key.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

public final class OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderViewModel keepFieldType;

  public static String lazyClassKeyName = "uk.co.zensania.reachorders.presentation.ui.viewmodels.OrderViewModel";
}
