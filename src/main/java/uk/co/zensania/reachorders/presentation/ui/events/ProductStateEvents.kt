/*
 * Defines the closed set of events for product, supplier, price, department, quantity and
 * store-return actions. Because the class is sealed, a `when` over these events can be exhaustive
 * with no else branch. Events that carry parameters are data classes; events without parameters
 * are data objects.
 */
package uk.co.zensania.reachorders.presentation.ui.events

import android.media.Image

sealed class ProductStateEvents {
    data class GetProductPrices(val prodId: Int) : ProductStateEvents()

    data object GetProductEvent : ProductStateEvents()

    data object GetSupplierEvent : ProductStateEvents()

    data class GetSupplierPrices(val supplierId: Int) : ProductStateEvents()

    data object FindSuppliersEvent : ProductStateEvents()

    data class DepartmentListEvent(val loc: String) : ProductStateEvents()

    data class ChangeQuantityEvent(
        val prodId: Int,
        val quantity: Int,
        val reason: String
    ) : ProductStateEvents()

    data class UpdateDepartmentEvent(val loc: String, val depId: Int, val depCount: Int): ProductStateEvents()

    data class AddNew(val prodId: Int) : ProductStateEvents()

    data class FindPriceEvent(val price: Double, val skuQuantity: Double, val vat: Double, val gp: Double) : ProductStateEvents()

    /**
     * supplierId is nullable, so this event can be built without a supplier id; DeletePricesEvent
     * follows the same shape.
     */
    data class UpdatePricesEvent(val id: Int, val supplier: String, val price: Double, val supplierCode: String, val prodid: Int, val fromWhere: String, val supplierId: Int?) : ProductStateEvents()

    data class DeletePricesEvent(
        val id: Int,
        val prodId: Int,
        val fromWhere: String,
        val supplierId: Int?
    ) : ProductStateEvents()

    data class SetErrorEvent(val error: String): ProductStateEvents()

    data object GetPreviousEvent : ProductStateEvents()

    /**
     * The label image may be null. As a data class, equality compares toReturn by reference, so
     * two events built with different lambdas are never equal.
     */
    data class StoreReturnEvent(
        val product: String,
        val sellBy: String,
        val gyleNo: String,
        val barrelNo: String,
        val supplier: String,
        val barrelLabel: Image?,
        val toReturn: () -> Unit
    ) : ProductStateEvents()
}
