/*
 * Sealed state with two singleton values: connection Available or Unavailable.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

sealed class ConnectionState {
    data object Available : ConnectionState()
    data object Unavailable : ConnectionState()
}
