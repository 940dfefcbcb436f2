/*
 * Gives SettingViewModel's fully qualified class name as a string key, with a static field that
 * references its type.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels;

public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingViewModel keepFieldType;

  public static String lazyClassKeyName = "uk.co.zensania.reachorders.presentation.ui.viewmodels.SettingViewModel";
}
