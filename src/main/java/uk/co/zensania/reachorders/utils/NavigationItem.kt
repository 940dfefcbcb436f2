/*
 * Pairs a title and route string with an integer icon value.
 */
package uk.co.zensania.reachorders.utils

data class NavigationItem (
    val title: String,
    val selectedIcon: Int,
    val route: String,
)
