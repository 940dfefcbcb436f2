/*
 * Retrofit calls for product, price, department, supplier-list and quantity endpoints, grouped by
 * reply type. Price calls decode PricesGetResponse and department calls decode
 * DepartmentGetResponse. Product, store-return and quantity calls decode ProductListGetResponse,
 * and the supplier call decodes SupplierListGetResponse. All nine are suspend functions that post
 * a raw body the caller has encoded.
 */
package uk.co.zensania.reachorders.netwok

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zensania.reachorders.netwok.responses.DepartmentGetResponse
import uk.co.zensania.reachorders.netwok.responses.PricesGetResponse
import uk.co.zensania.reachorders.netwok.responses.ProductListGetResponse
import uk.co.zensania.reachorders.netwok.responses.SupplierListGetResponse

interface ProductService {
    @POST("deleteprices")
    suspend fun deletePrices(@Body requestBody:  RequestBody): PricesGetResponse

    /**
     * The path string is sent exactly as written, so it must match the server's route spelling.
     */
    @POST("getdepartmets")
    suspend fun getDepartments(@Body requestBody:  RequestBody): DepartmentGetResponse

    @POST("prices")
    suspend fun prices(@Body requestBody:  RequestBody): PricesGetResponse

    @POST("product")
    suspend fun product(@Body requestBody:  RequestBody): ProductListGetResponse

    @POST("storereturn")
    suspend fun storeReturn(@Body requestBody:  RequestBody): ProductListGetResponse

    /**
     * This returns SupplierListGetResponse, while the SupplierService calls return
     * SupplierGetResponse.
     */
    @POST("supplier")
    suspend fun suppliers(@Body requestBody:  RequestBody): SupplierListGetResponse

    @POST("updatedepartmets")
    suspend fun updateDepartments(@Body requestBody:  RequestBody): DepartmentGetResponse

    @POST("updateprices")
    suspend fun updatePrices(@Body requestBody:  RequestBody): PricesGetResponse

    @POST("updatequantity")
    suspend fun updateQuantity(@Body requestBody:  RequestBody): ProductListGetResponse
}
