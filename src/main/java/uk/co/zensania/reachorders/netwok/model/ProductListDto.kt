/*
 * Holds one product row read from JSON by Gson, with each property bound to the lowercase key
 * named in its SerializedName annotation.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class ProductListDto(
    @SerializedName("prodid")
    val prodId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("department")
    val department: String,
    @SerializedName("colour")
    val colour: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("instock")
    val inStock: Int?
)
