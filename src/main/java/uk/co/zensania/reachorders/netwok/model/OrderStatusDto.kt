/*
 * Holds a single status string and nothing else.
 */
package uk.co.zensania.reachorders.netwok.model

data class OrderStatusDto(
    val status: String
)
