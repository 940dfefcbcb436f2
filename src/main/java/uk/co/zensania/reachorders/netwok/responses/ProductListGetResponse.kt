/*
 * Gson fills this list from the JSON array under "product"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.ProductListDto

class ProductListGetResponse {
    @SerializedName("product")
    var product: List<ProductListDto> = emptyList()
}
