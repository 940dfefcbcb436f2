/*
 * Retrofit calls for two delivery endpoints. Each posts a raw body the caller has already encoded
 * and suspends until the reply is decoded into DeliveryGetResponse.
 */
package uk.co.zensania.reachorders.netwok

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zensania.reachorders.netwok.responses.DeliveryGetResponse

interface DeliveryService {
	@POST("amendDelivery")
	suspend fun amendDelivery(
		@Body requestBody:  RequestBody,
    ): DeliveryGetResponse

	@POST("delivery")
	suspend fun delivery(
		@Body requestBody: RequestBody,
    ): DeliveryGetResponse
}
