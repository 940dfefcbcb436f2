/*
 * Holds just the supplier name from a JSON item keyed supplier.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class SupplierListDto(
    @SerializedName("supplier")
    val supplier: String
)
