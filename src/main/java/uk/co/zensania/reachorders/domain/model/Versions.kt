/*
 * Domain form of one published app version string.
 */
package uk.co.zensania.reachorders.domain.model

data class Versions(
    val version: String
)
