/*
 * Immutable value pairing a department id and name with a count.
 */
package uk.co.zensania.reachorders.domain.model

data class Department(
    val id: Int,
    val departmentName: String,
    val departmentCount: Int
)
