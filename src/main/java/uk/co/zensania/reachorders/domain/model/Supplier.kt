/*
 * Holds a supplier's contact, account and ordering details; every field is non-null, with minOrder
 * numeric.
 */
package uk.co.zensania.reachorders.domain.model

data class Supplier (val supplierId: Int,
                val supplierName: String,
                val phone: String,
                val minOrder: Double,
                val callDay: String,
                val accountNo: String)
