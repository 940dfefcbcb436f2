/*
 * Pairs the lazy map key string for the LoginViewModel key-set entry with a field of that type.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "uk.co.zensania.reachorders.presentation.ui.viewmodels.LoginViewModel";

  static LoginViewModel keepFieldType;
}
