/*
 * Wraps only a supplier's name, as a single-field immutable value.
 */
package uk.co.zensania.reachorders.domain.model

data class SupplierList (val supplier: String)
