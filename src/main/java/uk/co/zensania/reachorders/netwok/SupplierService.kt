/*
 * Retrofit calls to delete, fetch and update suppliers. Each posts a raw RequestBody the caller
 * has encoded and suspends until SupplierGetResponse is decoded; non-2xx replies surface as
 * Retrofit exceptions.
 */
package uk.co.zensania.reachorders.netwok

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zensania.reachorders.netwok.responses.SupplierGetResponse

interface SupplierService {
	@POST("deletesuppliers")
	suspend fun deleteSuppliers(@Body requestBody:  RequestBody): SupplierGetResponse

	@POST("getsuppliers")
	suspend fun getSuppliers(@Body requestBody:  RequestBody): SupplierGetResponse

	@POST("updatesuppliers")
	suspend fun updateSuppliers(@Body requestBody:  RequestBody): SupplierGetResponse
}
