/*
 * Declares one method that injects the members of a MainActivity instance.
 */
package uk.co.zensania.reachorders;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
