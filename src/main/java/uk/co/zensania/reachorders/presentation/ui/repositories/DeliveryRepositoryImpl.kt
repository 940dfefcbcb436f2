/*
 * Implements the delivery operations by building a JSON object, encoding it as an application/json
 * request body, sending it through DeliveryService and mapping the response's delivery field with
 * DeliveryDtoMapper. Both methods read the shared pickedLoc value at call time, so it must be set
 * before either runs. No state is kept between calls.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import uk.co.zensania.reachorders.domain.model.Delivery
import uk.co.zensania.reachorders.netwok.DeliveryService
import uk.co.zensania.reachorders.netwok.model.DeliveryDtoMapper
import uk.co.zensania.reachorders.utils.pickedLoc

class DeliveryRepositoryImpl(
    private val deliveryService: DeliveryService,
    private val deliveryDtoMapper: DeliveryDtoMapper,
) : DeliveryRepository {

    @Throws(JSONException::class)
    override suspend fun getDelivery(): List<Delivery> {
        val json = JSONObject()
        json.put("request", "GET")
        // pickedLoc is read afresh on every call, so changing it between calls sends a different
        // loc value.
        json.put("loc", pickedLoc)
        val jsonObjectString = json.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

        val reqResponse = deliveryService.delivery(
            requestBody
        )

        // The returned list is built from the service response, not from any local copy.
        return deliveryDtoMapper.toDomainList(
            reqResponse.delivery
        )
    }

    @Throws(JSONException::class)
    override suspend fun amendDelivery(prodId: Int, id: Int, quantity: Int, type: String): List<Delivery> {
        val json = JSONObject()
        // The AMEND tag selects the operation, and the following keys carry the caller's arguments
        // unchanged; for example, prodId 5 and quantity 2 are sent as "prodid":5 and "quantity":2.
        json.put("request", "AMEND")
        json.put("loc", pickedLoc)
        json.put("prodid", prodId)
        json.put("id", id)
        json.put("quantity", quantity)
        json.put("type", type)
        val jsonObjectString = json.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

        val reqResponse = deliveryService.amendDelivery(
            requestBody
        )

        return deliveryDtoMapper.toDomainList(
            reqResponse.delivery
        )
    }
}
