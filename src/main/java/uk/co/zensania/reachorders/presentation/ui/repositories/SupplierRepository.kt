/*
 * Declares suspend operations to list, update, add and delete suppliers, each returning a list of
 * Supplier models. addNewSupplier takes no arguments, while updateSuppliers carries every editable
 * field in a single call.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import org.json.JSONException
import uk.co.zensania.reachorders.domain.model.Supplier

interface SupplierRepository {
    @Throws(JSONException::class)
    suspend fun getSuppliers(): List<Supplier>
    @Throws(JSONException::class)
    suspend fun updateSuppliers(
        supplierId: Int,
        supplierName: String,
        phone: String,
        minAmount: Double,
        dayToCall: String,
        accountNo: String
    ): List<Supplier>

    @Throws(JSONException::class)
    suspend fun addNewSupplier(): List<Supplier>
    @Throws(JSONException::class)
    suspend fun deleteSuppliers(supplierId: Int): List<Supplier>
}
