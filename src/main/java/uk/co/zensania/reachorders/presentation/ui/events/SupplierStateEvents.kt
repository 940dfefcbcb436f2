/*
 * Sealed set of supplier events: two payload-free objects, a delete keyed by supplierId, and an
 * update that carries the supplier's fields along with that id.
 */
package uk.co.zensania.reachorders.presentation.ui.events

sealed class SupplierStateEvents {

    data object GetSuppliersEvent: SupplierStateEvents()

    data class DeleteSuppliersEvent(
        val supplierId: Int
    ): SupplierStateEvents()

    data object AddNew: SupplierStateEvents()

    data class UpdateSuppliersEvent(
        val supplierId: Int,
        val supplierName: String,
        val phone: String,
        val minAmount: Double,
        val dayToCall: String,
        val accountNo: String
    ): SupplierStateEvents()
}
