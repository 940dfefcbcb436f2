/*
 * Immutable value holding a delivery's product id, name, id, quantity and department.
 */
package uk.co.zensania.reachorders.domain.model

data class Delivery(
    val prodid: Int,
    val name: String,
    val id: Int,
    val quantity: Int,
    val department: String
)
