/*
 * Declares one method that injects the members of a BaseApplication instance.
 */
package uk.co.zensania.reachorders;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
