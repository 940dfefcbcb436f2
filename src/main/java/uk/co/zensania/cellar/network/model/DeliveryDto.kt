/*
 * Gson fills each constructor property from the JSON key named in its @SerializedName, one object
 * per delivery row.
 */
package uk.co.zensania.cellar.network.model

import com.google.gson.annotations.SerializedName

data class DeliveryDto(
    @SerializedName("prodid")
    val prodid: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("department")
    val department: String
)
