/*
 * Gson fills this list from the JSON array under "orderstatus"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.OrderStatusDto

class OrderStatusGetResponse {
    @SerializedName("orderstatus")
    var orderStatus: List<OrderStatusDto> = emptyList()
}
