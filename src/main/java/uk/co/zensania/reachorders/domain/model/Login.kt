/*
 * Immutable pair of user id and password strings, compared by both fields.
 */
package uk.co.zensania.reachorders.domain.model

data class Login(
    val userId: String,
    val password: String,
)
