/*
 * Holds one product's name, department, colour and quantity; inStock alone may be null.
 */
package uk.co.zensania.reachorders.domain.model

data class ProductList (val prodId: Int,
                        val name: String,
                        val department: String,
                        val colour: String,
                        val quantity: Int,
                        val inStock: Int?)
