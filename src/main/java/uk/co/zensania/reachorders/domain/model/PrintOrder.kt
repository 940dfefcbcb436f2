/*
 * Carries one order line joining an item to its supplier's phone, account and call-day details as
 * read-only values.
 */
package uk.co.zensania.reachorders.domain.model

/**
 * Here minOrder is a nullable String, whereas Supplier stores it as a Double.
 */
data class PrintOrder (val id: Int,
                       val count: Int,
                       val supplier: String,
                       val supplierId: Int,
                       val prodId: Int?,
                       val orderHeader: Int,
                       val itemName: String,
                       val quantity: Int?,
                       val supplierCode: String?,
                       val minOrder: String?,
                       val phoneNo: String,
                       val dayToCall: String?,
                       val accountNo: String?,
                       val department: String?)
