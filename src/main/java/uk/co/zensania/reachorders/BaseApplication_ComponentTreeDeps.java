/*
 * Empty final class with no fields, methods or state.
 */
package uk.co.zensania.reachorders;

public final class BaseApplication_ComponentTreeDeps {
}
