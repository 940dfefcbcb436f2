/*
 * Pairs the lazy map key string for the EmailViewModel binding with a field of that type.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

public final class EmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "uk.co.zensania.reachorders.presentation.ui.viewmodels.EmailViewModel";

  static EmailViewModel keepFieldType;
}
