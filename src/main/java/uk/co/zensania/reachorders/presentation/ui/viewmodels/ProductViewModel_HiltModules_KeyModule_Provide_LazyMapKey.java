/*
 * Holds the same ProductViewModel name as the binds-side key class, so the key-set entry and the
 * binding use one key.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

public final class ProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductViewModel keepFieldType;

  public static String lazyClassKeyName = "uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel";
}
