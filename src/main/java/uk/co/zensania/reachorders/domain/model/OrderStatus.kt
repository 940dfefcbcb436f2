/*
 * Immutable wrapper around a single status string, compared by value.
 */
package uk.co.zensania.reachorders.domain.model

data class OrderStatus(
    val status: String
)
