/*
 * Price row for a product and supplier; only product may be null.
 */
package uk.co.zensania.reachorders.domain.model

data class Prices(
    val product: String?,
    val supplierId: Int,
    val supplier: String,
    val prodId: Int,
    val price: Double,
    val supplierCode: String,
    val size: String,
    val priceId: Int,
    val department: String
)
