/*
 * Gson fills this list from the JSON array under "printorder"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.PrintOrderDto

class PrintOrderGetResponse {
    @SerializedName("printorder")
    var printOrder: List<PrintOrderDto> = emptyList()
}
