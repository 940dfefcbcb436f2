/*
 * Immutable email entry with an id, a name and a usage label.
 */
package uk.co.zensania.reachorders.domain.model

data class Email(
    val id: Int,
    val name: String,
    val usage: String
)
