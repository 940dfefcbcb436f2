/*
 * Builds JSON request bodies for supplier operations, sends them through SupplierService and maps
 * the returned supplier DTOs into domain Supplier objects. Each method tags its body with a
 * "request" operation name and the shared pickedLoc, then returns the supplier list carried in the
 * response rather than a status value.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import uk.co.zensania.reachorders.domain.model.Supplier
import uk.co.zensania.reachorders.netwok.SupplierService
import uk.co.zensania.reachorders.netwok.model.SupplierDtoMapper
import uk.co.zensania.reachorders.utils.pickedLoc

class SupplierRepositoryImpl(
    private val supplierService: SupplierService,
    private val supplierDtoMapper: SupplierDtoMapper,
) : SupplierRepository {

    override suspend fun getSuppliers(): List<Supplier> {

        val json = JSONObject()
        json.put("request", "GET")
        // pickedLoc is read at each call, so the request uses whichever location is picked at that
        // moment.
        json.put("loc", pickedLoc)

        val jsonString = json.toString()
        // The body goes out with the application/json content type; toMediaTypeOrNull parses that
        // fixed string.
        val body =
            jsonString.toRequestBody("application/json".toMediaTypeOrNull())

        val response = supplierService.getSuppliers(body)
        return supplierDtoMapper.toDomainList(response.suppliers)
    }

    /**
     * Sends only the operation tag and location, with no supplier fields, through
     * supplierService.getSuppliers, and returns the mapped list from that response.
     */
    override suspend fun addNewSupplier(): List<Supplier> {

        val json = JSONObject()
        json.put("request", "ADDNEWSUPPLIER")
        json.put("loc", pickedLoc)

        val jsonString = json.toString()
        val body =
            jsonString.toRequestBody("application/json".toMediaTypeOrNull())

        val response = supplierService.getSuppliers(body)
        return supplierDtoMapper.toDomainList(response.suppliers)
    }

    override suspend fun updateSuppliers(
        supplierId: Int,
        supplierName: String,
        phone: String,
        minAmount: Double,
        dayToCall: String,
        accountNo: String
    ): List<Supplier> {

        val json = JSONObject()
        json.put("request", "UPDATE")
        json.put("loc", pickedLoc)
        // Arguments are stored under the payload's own keys, for example supplierId 7 as "id": 7
        // and minAmount 25.0 as "minorder": 25.0.
        json.put("id", supplierId)
        json.put("supplier", supplierName)
        json.put("phone", phone)
        json.put("minorder", minAmount)
        json.put("callday", dayToCall)
        json.put("accountno", accountNo)

        val jsonString = json.toString()
        val body =
            jsonString.toRequestBody("application/json".toMediaTypeOrNull())

        val response = supplierService.updateSuppliers(body)
        return supplierDtoMapper.toDomainList(response.suppliers)
    }

    /**
     * Only the id and location identify the supplier to remove; the result is the list mapped from
     * the delete response.
     */
    override suspend fun deleteSuppliers(supplierId: Int): List<Supplier> {

        val json = JSONObject()
        json.put("request", "DELETE")
        json.put("loc", pickedLoc)
        json.put("id", supplierId)

        val jsonString = json.toString()
        val body =
            jsonString.toRequestBody("application/json".toMediaTypeOrNull())

        val response = supplierService.deleteSuppliers(body)
        return supplierDtoMapper.toDomainList(response.suppliers)
    }

}
