/*
 * Gson fills this list from the JSON array under "suppliers"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.SupplierDto

class SupplierGetResponse {
    @SerializedName("suppliers")
    var suppliers: List<SupplierDto> = emptyList()
}
