/*
 * Gson fills this list from the JSON array under "delivery"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.cellar.network.model.DeliveryDto

class DeliveryGetResponse {

    @SerializedName("delivery")
    var delivery: List<DeliveryDto> = emptyList()

}
