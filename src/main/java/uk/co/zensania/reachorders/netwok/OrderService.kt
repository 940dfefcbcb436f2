/*
 * Retrofit calls for five order endpoints. findOrder and submitOrder return PrintOrderGetResponse,
 * while finishOrder, orderStatus and retrieveOrder return OrderStatusGetResponse. Each is a
 * suspend function that posts a raw RequestBody the caller must already have encoded.
 */
package uk.co.zensania.reachorders.netwok

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zensania.reachorders.netwok.responses.OrderStatusGetResponse
import uk.co.zensania.reachorders.netwok.responses.PrintOrderGetResponse

interface OrderService {
	@POST("findorder")
	suspend fun findOrder(
		@Body requestBody: RequestBody,
    ): PrintOrderGetResponse

	@POST("finishOrder")
	suspend fun finishOrder(
		@Body requestBody: RequestBody,
    ): OrderStatusGetResponse

	@POST("orderstatus")
	suspend fun orderStatus(
		@Body requestBody: RequestBody,
    ): OrderStatusGetResponse

	@POST("retrieveOrder")
	suspend fun retrieveOrder(
		@Body requestBody: RequestBody,
    ): OrderStatusGetResponse

	@POST("submitorder")
	suspend fun submitOrder(
		@Body requestBody: RequestBody,
    ): PrintOrderGetResponse
}
