/*
 * Gson fills this list from the JSON array under "prices"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.PricesDto

class PricesGetResponse {
    @SerializedName("prices")
    var prices: List<PricesDto> = emptyList()
}
