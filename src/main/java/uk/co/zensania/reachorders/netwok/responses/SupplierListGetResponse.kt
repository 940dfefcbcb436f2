/*
 * Gson fills this list from the JSON array under "supplierslist"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.SupplierListDto

class SupplierListGetResponse {
    @SerializedName("supplierslist")
    var supplierList: List<SupplierListDto> = emptyList()
}
